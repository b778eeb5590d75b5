package unnamed

/** The backend's API. */
object RemoteApi {
    /**
     * The API's blocking client stub. Bound in the app's Koin module (TaskDispatcher2); nothing in
     * this part of the program reads its members.
     */
    class BlockingStub
}
