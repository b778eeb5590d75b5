package unnamed

/** Where one SSH tunnel (SshConnection) is in its life: each step moves it on; stop() ends in STOPPED. */
enum class TunnelState { CREATED, STARTING, AUTHENTICATING, RUNNING, STOPPED }
