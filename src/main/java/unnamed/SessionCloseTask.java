package unnamed;

public final class SessionCloseTask implements Runnable {
   public final SessionManager owner;
   public final long sequence;
   public final String tag;

   public SessionCloseTask(SessionManager owner, long sequence, String tag) {
      this.owner = owner;
      this.sequence = sequence;
      this.tag = tag;
   }

   @Override
   public final void run() {
      ChannelSessionController controller = this.owner.controller;
      SessionState state = controller.state;
      if (state == null || !state.closed.get()) {
         controller.holder.transport.closeSession(this.sequence, this.tag);
      }
   }
}
