/*
 * Binder interface that mirrors an activity's lifecycle and input callbacks to a remote ad
 * overlay, so the host forwards create through destroy, back presses, activity results and
 * user-leave hints.
 */
package ads.client;

import android.content.Intent;
import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import wrapper.WrappedObject;

public interface AdOverlayCallback extends IInterface {
    void onBackPressed() throws RemoteException;

    void onCreate(Bundle savedInstanceState) throws RemoteException;

    void onActivityResult(int requestCode, int resultCode, Intent data) throws RemoteException;

    void onDestroy() throws RemoteException;

    void onPause() throws RemoteException;

    void onResume() throws RemoteException;

    void onRestart() throws RemoteException;

    void onSaveInstanceState(Bundle outState) throws RemoteException;

    void onStart() throws RemoteException;

    void onStop() throws RemoteException;

    void onUserLeaveHint() throws RemoteException;

    boolean shouldFinish() throws RemoteException;

    /**
     * The view travels as a WrappedObject so it can cross the binder boundary.
     */
    void setCallbackView(WrappedObject view) throws RemoteException;

    void onDetach() throws RemoteException;
}
