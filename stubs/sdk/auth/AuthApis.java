package auth;

import api.ApiClient;

/** Stand-in for a Google Play services internal (not served by any registry; renamed in the tree): the sign-in API. */
public final class AuthApis {
    public static final ApiClient signInApi = new ApiClient();

    private AuthApis() {
    }
}
