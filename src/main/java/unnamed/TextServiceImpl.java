package unnamed;

/**
 * Server-side implementation of "com.app.appText.TextService" handed to TextServiceGrpc.bindService;
 * the app serves no texts itself, so MethodHandlers keeps no reference to it and no member is called.
 */
public interface TextServiceImpl {
}
