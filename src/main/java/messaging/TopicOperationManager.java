/*
 * Turns the head entry of the shared topic operation queue into a TopicOperation without removing
 * it. nextOperation peeks under the deque's own lock, which is the same lock TopicOperationQueue
 * takes when it loads or adds entries.
 */
package messaging;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.regex.Pattern;

/**
 * Reads topic operations from a {@link TopicOperationQueue}.
 */
public final class TopicOperationManager {
  public static WeakReference<TopicOperationManager> instance;
  public TopicOperationQueue operationQueue;

  public final synchronized TopicOperation nextOperation() {
    TopicOperationQueue operations = this.operationQueue;
    String head;
    synchronized (operations.queue) {
      head = operations.queue.peek();
    }
    Pattern pattern = TopicOperation.TOPIC_PATTERN;
    boolean empty = TextUtils.isEmpty(head);
    TopicOperation operation = null;
    if (!empty) {
      // An entry holds two parts joined by "!".
      String[] parts = head.split("!", -1);
      // The -1 limit keeps trailing empty parts, so "a!" gives ["a", ""] and still yields an
      // operation. "a!b!c" gives three parts and no "!" gives one part, and both leave the result
      // null.
      if (parts.length == 2) {
        operation = new TopicOperation(parts[0], parts[1]);
      }
    }
    // Null means either an empty queue or a head that is not in two-part form; in both cases the
    // entry stays queued.
    return operation;
  }

  public TopicOperationManager(
      SharedPreferences preferences, Executor executor) {}
}
