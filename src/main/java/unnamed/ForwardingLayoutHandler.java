/*
 * Forwards calls to delegate with health-check wiring: b wraps the created e31 in b61 when the
 * argument carries a HEALTH_CHECK_CONSUMER_KEY value and the result lacks
 * HAS_HEALTH_CHECK_PRODUCER_KEY, and r wraps its second argument in z51 before passing it on.
 */
package unnamed;

public final class ForwardingLayoutHandler extends DelegatingForwarder {
  public final DatabaseUtil delegate;

  public ForwardingLayoutHandler(DatabaseUtil delegate) {
    this.delegate = delegate;
  }

  @Override
  public final e31 b(ServerServiceDefinitionBuilder serverStream) {
    rj1 rj1 = (rj1) serverStream.m(LoadBalancerBase.HEALTH_CHECK_CONSUMER_KEY);
    e31 b = super.b(serverStream);
    if (rj1 != null && b.f().a.get(LoadBalancerBase.HAS_HEALTH_CHECK_PRODUCER_KEY) == null) {
      return new b61(b, rj1);
    }
    return b;
  }

  @Override
  public final void r(l00 l00, qj1 transportFactory) {
    z51 z51 = new z51(transportFactory, 0);
    delegate.r(l00, z51);
  }

  @Override
  public final DatabaseUtil delegate() {
    return delegate;
  }
}
