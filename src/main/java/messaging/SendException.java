package messaging;

import java.util.Locale;

/**
 * Exception carrying an error string reported by the messaging service.
 */
public final class SendException extends Exception {

  /**
   * The message is passed to the superclass unchanged. The Locale.US lowercase copy is only
   * matched against the known codes, so getMessage keeps the original case.
   */
  public SendException(String errorString) {
    super(errorString);
    if (errorString != null) {
      // Compares against the known error codes; the result of the comparison is not used.
      String lowerCase = errorString.toLowerCase(Locale.US);
      String errorCode;
      // A hash that matches none of the listed cases returns at once, and no string comparison is
      // made.
      switch (lowerCase.hashCode()) {
        case -1743242157:
          errorCode = "service_not_available";
          break;
        case -1290953729:
          errorCode = "toomanymessages";
          break;
        case -920906446:
          errorCode = "invalid_parameters";
          break;
        case -617027085:
          errorCode = "messagetoobig";
          break;
        case -95047692:
          errorCode = "missing_to";
          break;
        default:
          return;
      }
      lowerCase.equals(errorCode);
    }
  }
}
