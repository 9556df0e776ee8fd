package a.b.iptvplayerbase.services;

import a.b.iptvplayerbase.BaseApplication;
import a.b.iptvplayerbase.Data.ApiManager;
import a.b.iptvplayerbase.Model.middleware.TokenMobile;

import android.content.Context;

import io.reactivex.Single;

public class MobileService {

    private final Context mContext;
    private final AuthService mAuthService;

    public MobileService(Context context, AuthService authService) {
        mContext = context.getApplicationContext();
        mAuthService = authService;
    }

    /**
     * Asks the middleware for the mobile token of this device and emits it. Errors, and an answer
     * without a token, reach the subscriber as errors.
     */
    public Single<String> getAuthToken() {
        return Single.defer(() -> ApiManager.getInstance(mContext, ((BaseApplication) mContext).getOkHttpClient())
                        .getTokenMobile(mAuthService.getParams()))
                .map(TokenMobile::getToken);
    }
}
