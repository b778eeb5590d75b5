/*
 * Starts two background monitor tasks, then swaps any earlier IPC receiver registration for a new
 * one bound to this object. Finally it sends a VoiceInteraction IPC action through the application
 * context.
 */
package unnamed;

import android.content.Context;

import java.util.LinkedHashMap;

public final class Bootstrapper {
   public final AirplaneModeMonitor config;
   public final VpnSession bridge;
   public final ConfigStore monitor;
   public final Context appContext;
   public MessageSubscription registration;

   public Bootstrapper(Context context, AirplaneModeMonitor config, VpnSession bridge, ConfigStore monitor) {
      this.config = config;
      this.bridge = bridge;
      this.monitor = monitor;
      // Holding the application context rather than the caller's keeps the stored context valid
      // for the life of the process.
      this.appContext = context.getApplicationContext();
   }

   public final void start() {
      StartupMarker marker = StartupMarker.INSTANCE;
      AirplaneModeMonitor config;
      TaskRunner.execute(new MonitorTask(config = this.config, 2));
      TaskRunner.execute(new MonitorTask(this.bridge, 3));
      // Cancelling the previous registration first means calling start twice leaves one receiver
      // active, not two.
      MessageSubscription registration = this.registration;
      if (registration != null) {
         registration.cancel();
      }

      LinkedHashMap registry = IpcAction.instances;
      MonitorListener monitorListener = new MonitorListener(1, this);
      this.registration = IpcActionKt.registerIpcReceiver(this.appContext, monitorListener, 1);
      IpcAction.send(IpcAction.VoiceInteraction, this.appContext);
   }
}
