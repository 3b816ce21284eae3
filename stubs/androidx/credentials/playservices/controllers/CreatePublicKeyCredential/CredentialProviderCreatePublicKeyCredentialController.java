// Stand-in for a Credential Manager Play-services internal (passkey creation controller) that the merged classes name: only the members used.
package androidx.credentials.playservices.controllers.CreatePublicKeyCredential;

public class CredentialProviderCreatePublicKeyCredentialController {
    private final Runnable onCancel;

    public CredentialProviderCreatePublicKeyCredentialController(Runnable onCancel) {
        this.onCancel = onCancel;
    }

    /** Reports the creation as cancelled. */
    public static void $r8$lambda$5hlDM94MjJzc7w2nd16ozsS7vqI(CredentialProviderCreatePublicKeyCredentialController controller) {
        controller.onCancel.run();
    }
}
