/*
 * Holds one session's identifiers, index, event timestamp, collection status, installation id and
 * token, with value-based equals, hashCode and toString over all seven fields.
 */
package unnamed;

public final class SessionInfo {
  public final String sessionId;
  public final String firstSessionId;
  public final int sessionIndex;
  /**
   * Timestamp in microseconds.
   */
  public final long eventTimestampUs;
  public final DataCollectionStatus dataCollectionStatus;
  public final String firebaseInstallationId;
  public final String firebaseAuthenticationToken;

  public SessionInfo(String sessionId, String firstSessionId, int sessionIndex, long eventTimestampUs, DataCollectionStatus dataCollectionStatus, String firebaseInstallationId, String firebaseAuthenticationToken) {
    this.sessionId = sessionId;
    this.firstSessionId = firstSessionId;
    this.sessionIndex = sessionIndex;
    this.eventTimestampUs = eventTimestampUs;
    this.dataCollectionStatus = dataCollectionStatus;
    this.firebaseInstallationId = firebaseInstallationId;
    this.firebaseAuthenticationToken = firebaseAuthenticationToken;
  }

  @Override
  public final boolean equals(Object other) {
    if (this != other) {
      if (other instanceof SessionInfo) {
        SessionInfo otherSessionInfo = (SessionInfo) other;
        // sessionId, firstSessionId and the token are compared null-safely; the status and
        // installation id use equals directly, so those two must be non-null on this side.
        if (ClientUtils.areEqualNullSafe(this.sessionId, otherSessionInfo.sessionId) && ClientUtils.areEqualNullSafe(this.firstSessionId, otherSessionInfo.firstSessionId) && this.sessionIndex == otherSessionInfo.sessionIndex && this.eventTimestampUs == otherSessionInfo.eventTimestampUs && this.dataCollectionStatus.equals(otherSessionInfo.dataCollectionStatus) && this.firebaseInstallationId.equals(otherSessionInfo.firebaseInstallationId) && ClientUtils.areEqualNullSafe(this.firebaseAuthenticationToken, otherSessionInfo.firebaseAuthenticationToken)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Combines the fields in declaration order with a multiplier of 31, the same chain as the
    // equals check, so equal instances hash alike.
    return CompilerHelpers.hashAdd((((Long.hashCode(this.eventTimestampUs) + DataClassSupport.hashAddInt(this.sessionIndex, CompilerHelpers.hashAdd(this.sessionId.hashCode() * 31, 31, this.firstSessionId), 31)) * 31) + this.dataCollectionStatus.hashCode()) * 31, 31, this.firebaseInstallationId) + this.firebaseAuthenticationToken.hashCode();
  }

  @Override
  public final String toString() {
    return "SessionInfo(sessionId=" + this.sessionId + ", firstSessionId=" + this.firstSessionId + ", sessionIndex=" + this.sessionIndex + ", eventTimestampUs=" + this.eventTimestampUs + ", dataCollectionStatus=" + this.dataCollectionStatus + ", firebaseInstallationId=" + this.firebaseInstallationId + ", firebaseAuthenticationToken=" + this.firebaseAuthenticationToken + ")";
  }
}
