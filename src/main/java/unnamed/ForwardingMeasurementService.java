/*
 * Implements MeasurementBinder by forwarding every call, with its arguments unchanged, to one
 * MeasurementDelegate and returning its result. The delegate is fixed at construction, and no
 * other state is kept, so all behaviour, including nulls and exceptions, comes from the delegate.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public final class ForwardingMeasurementService extends MeasurementBinder {
  /**
   * Receives every forwarded call; it is set once and never replaced.
   */
  public final MeasurementDelegate delegate;

  public ForwardingMeasurementService(MeasurementDelegate measurementService) {
    this.delegate = measurementService;
  }

  @Override
  public final void logEvent(String str, String str2, Bundle bundle) {
    this.delegate.logEvent(str, str2, bundle);
  }

  @Override
  public final String getCurrentLabel() {
    return this.delegate.getCurrentLabel();
  }

  @Override
  public final String getCurrentCategory() {
    return this.delegate.getCurrentCategory();
  }

  @Override
  public final void applyBundle(Bundle bundle) {
    this.delegate.applyBundle(bundle);
  }

  @Override
  public final void beginEntry(String str) {
    this.delegate.beginEntry(str);
  }

  @Override
  public final void endEntry(String str) {
    this.delegate.endEntry(str);
  }

  @Override
  public final long nextId() {
    return this.delegate.nextId();
  }

  @Override
  public final void clearEntry(String str, String str2, Bundle bundle) {
    this.delegate.clearEntry(str, str2, bundle);
  }

  @Override
  public final List listEntries(String str, String str2) {
    return this.delegate.listEntries(str, str2);
  }

  @Override
  public final int maxEntries(String str) {
    return this.delegate.maxEntries(str);
  }

  @Override
  public final String getPrimaryId() {
    return this.delegate.getPrimaryId();
  }

  @Override
  public final String getSecondaryId() {
    return this.delegate.getSecondaryId();
  }

  @Override
  public final Map getProperties(String str, String str2, boolean z) {
    return this.delegate.getProperties(str, str2, z);
  }
}
