// Stand-in for Google Play services' Identity: no Play services here (sign-in is its service); hands out the stand-in SignInClient.
package com.google.android.gms.auth.api.identity;

import android.app.Activity;

public final class Identity {

    private Identity() {
    }

    public static SignInClient getSignInClient(Activity activity) {
        return new SignInClient();
    }
}
