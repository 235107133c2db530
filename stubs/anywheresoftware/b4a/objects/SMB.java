// Stand-in for the B4A SMB library (anywheresoftware.b4a.objects.SMB). Not a working SMB client: this
// build has no network file shares. UploadFile only reports failure through "<event>_uploadcompleted".
package anywheresoftware.b4a.objects;

import java.util.Locale;

import anywheresoftware.b4a.BA;

public class SMB {
    private String eventName;

    public void Initialize(String eventName) {
        this.eventName = eventName.toLowerCase(Locale.ROOT);
    }

    /**
     * The credentials are ignored in this stub, unlike the SMB library.
     */
    public void SetCredentials(String user, String password, String domain) {
    }

    /** Raises "<event>_uploadcompleted"(url, remoteFile, false); LastException says SMB is not available. */
    public void UploadFile(BA ba, String dir, String fileName, String remoteFolder, String remoteFile) {
        (ba.processBA == null ? ba : ba.processBA).setLastException(new Exception("SMB is not available in this build"));
        ba.raiseEventFromUI(this, eventName + "_uploadcompleted", remoteFolder + remoteFile, remoteFile, false);
    }
}
