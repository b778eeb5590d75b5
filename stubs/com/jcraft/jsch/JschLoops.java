package com.jcraft.jsch;

/**
 * Not part of JSch: an accessor in JSch's package for the package-private loops of a session and
 * of a channel (run), so that code driving them on threads of its own can start them.
 */
public final class JschLoops {
    private JschLoops() {
    }

    public static void run(Session session) {
        session.run();
    }

    public static void run(Channel channel) {
        channel.run();
    }
}
