// Stand-in for libDTProto (Go library): the client's log lines, for the app's log.
package libDTProto;

public interface LogListener { void log(String line); }
