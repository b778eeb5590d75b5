/*
 * Bundles a socket with its buffered input and output streams and a request counter, with
 * value-based equals, hashCode and toString over all four fields.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.net.Socket;

public final class PhysicalConnection {
  public final Socket socket;
  public final BufferedInputStream input;
  public final BufferedOutputStream output;
  /**
   * Starts at 0; it is mutable and part of equals and hashCode.
   */
  public int requestCount;

  public PhysicalConnection(Socket socket, BufferedInputStream input, BufferedOutputStream output) {
    this.socket = socket;
    this.input = input;
    this.output = output;
    this.requestCount = 0;
  }

  @Override
  public final boolean equals(Object other) {
    if (this != other) {
      if (other instanceof PhysicalConnection) {
        PhysicalConnection otherConnection = (PhysicalConnection) other;
        if (this.socket.equals(otherConnection.socket) && this.input.equals(otherConnection.input) && this.output.equals(otherConnection.output) && this.requestCount == otherConnection.requestCount) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Computes ((socket * 31 + input) * 31 + output) * 31 + requestCount, so changing requestCount
    // changes the hash of a stored instance.
    return Integer.hashCode(this.requestCount) + ((this.output.hashCode() + ((this.input.hashCode() + (this.socket.hashCode() * 31)) * 31)) * 31);
  }

  @Override
  public final String toString() {
    return "PhysicalConnection(socket=" + this.socket + ", input=" + this.input + ", output=" + this.output + ", requestCount=" + this.requestCount + ")";
  }
}
