/*
 * A Function0 whose invoke does one of three jobs, chosen by the mode fixed at construction. Mode
 * 0 runs a task, reports any failure and passes the outcome to a dispatcher. Mode 1 builds a
 * connection pipeline from proxy settings and a list of endpoints. Any other mode reads a
 * process's standard output line by line. The six Object fields are cast differently in each mode,
 * so callers must put values of the matching types in the matching slots.
 */
package unnamed;

import android.util.Log;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeferredTask implements Function0 {
   public final int mode;
   public final Object callback;
   public final Object reporter;
   public final Object result;
   public final Object dispatcher;
   public final Object reference;

   /**
    * Builds a mode 0 task: onDone is stored in result, onSuccess in dispatcher and onFailure in
    * reference, which is where case 0 reads them back.
    */
   public DeferredTask(Function0 task, TaskOutcomeSink sink, Function1 onSuccess, Function1 onFailure, Function0 onDone) {
      this.mode = 0;
      this.callback = task;
      this.reporter = sink;
      this.dispatcher = onSuccess;
      this.reference = onFailure;
      this.result = onDone;
   }

   /**
    * Argument order is callback, result, reporter, dispatcher, reference. Mode 1 expects settings,
    * endpoint list, resolver, socket factory and logger; the default mode expects process, log
    * tag, name, line callback and continue predicate.
    */
   public DeferredTask(Object callback, Object result, Object reporter, Object dispatcher, Object reference, int mode) {
      this.mode = mode;
      this.callback = callback;
      this.result = result;
      this.reporter = reporter;
      this.dispatcher = dispatcher;
      this.reference = reference;
   }

   /**
    * Runs the task now and gives its value (SwitchRunnable case 4, which tells a failure to
    * callback); the flag is not read.
    */
   public final Object compute(boolean flag) {
      return invoke();
   }

   @Override
   public final Object invoke() {
      int mode = this.mode;
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      Object reference = this.reference;
      Object dispatcher = this.dispatcher;
      Object reporter = this.reporter;
      Object result = this.result;
      Object callback = this.callback;
      switch (mode) {
         case 0 -> {
            Function0 task = (Function0)callback;
            TaskOutcomeSink sink = (TaskOutcomeSink)reporter;
            Function1 onSuccess = (Function1)dispatcher;
            Function1 onFailure = (Function1)reference;
            Function0 onDone = (Function0)result;

            Object outcome;
            // Catching Throwable turns every failure into a Result.Failure, so the outcome always
            // reaches the dispatcher instead of escaping invoke.
            try {
               outcome = task.invoke();
            } catch (Throwable failure) {
               outcome = new kotlin.Result.Failure(failure);
            }

            // The error is reported first, but the dispatch below happens whether the task failed
            // or not.
            Throwable error = Results.exceptionOrNull(outcome);
            if (error != null) {
               ((ErrorReporter)sink.reporter).report(error);
            }

            sink.dispatcher.dispatch(new DispatchedTask(outcome, onSuccess, onFailure, onDone, 0));
            return unit;
         }
         case 1 -> {
            ProxySettings settings = (ProxySettings)callback;
            String credential = settings.credential;
            String transport = settings.transport;
            Iterable entries = (List)result;
            EndpointResolver network = (EndpointResolver)reporter;
            SocketFactory contextFactory = (SocketFactory)dispatcher;
            Logger environment = (Logger)reference;
            StageContext opener = new StageContext(16);
            // Presizes the list to the collection's size, or to 10 when entries is not a
            // Collection.
            int capacity = kotlin.collections.CollectionsKt.collectionSizeOrDefault(entries, 10);
            ArrayList endpoints = new ArrayList<>(capacity);
            // Each VpnEndpoint maps to an EndpointEntry taking its name, url, type and id in that
            // order.
            for (VpnEndpoint entry : (Iterable<VpnEndpoint>)entries) {
               String name = entry.name;
               String entryHost = entry.url;
               String user = entry.type;
               String secret = entry.id;
               endpoints.add(new EndpointEntry(name, entryHost, user, secret));
            }

            ArrayList endpointCopies = new ArrayList<>();
            ArrayList extraFilters = new ArrayList<>();
            eu.A(endpoints, endpointCopies);
            ConnectionMode protocol = settings.protocol;
            int port = settings.port;
            EndpointResolver resolver = new EndpointResolver(endpoints);
            String proxyHost = settings.proxyHost;
            String host = settings.host;
            // For xhttp, proxyHost falls back to host. For other non-bhttp transports in a proxy
            // mode, proxyHost is mandatory. Otherwise host is used even when proxyHost is set; for
            // example, bhttp with proxyHost "p" connects through host.
            if (transport.equals("xhttp")) {
               if (proxyHost == null) {
                  proxyHost = host;
               }
            } else if (!transport.equals("bhttp") && protocol.usesProxy()) {
               if (proxyHost == null) {
                  // The return null below runs only if Checks.fail returns; invoke then yields
                  // null.
                  Checks.fail("proxyHost is required for proxy modes");
                  return null;
               }
            } else {
               proxyHost = host;
            }

            String proxyAddress = resolver.resolve(port, proxyHost, host);
            Integer proxyPort = settings.proxyPort;
            int connectPort;
            // Port choice mirrors the host choice above: xhttp with proxyPort null and port 443
            // connects on 443, proxy modes require proxyPort, and everything else uses port.
            if (transport.equals("xhttp")) {
               if (proxyPort != null) {
                  connectPort = proxyPort;
               } else {
                  connectPort = port;
               }
            } else if (!transport.equals("bhttp") && protocol.usesProxy()) {
               if (proxyPort == null) {
                  Checks.fail("proxyPort is required for proxy modes");
                  return null;
               }

               connectPort = proxyPort.intValue();
            } else {
               connectPort = port;
            }

            String hostAddress = resolver.resolve(port, host, host);
            String serverName = settings.serverName;
            String serverAddress;
            // A null serverAddress later skips both the xhttp server parameter and the TLS stage.
            if (serverName != null) {
               serverAddress = resolver.resolve(port, serverName, host);
            } else {
               serverAddress = null;
            }

            // The first step added is always the connect address; every later step and handler
            // depends on the transport.
            PipelineBuilder chain = new PipelineBuilder(opener, environment);
            ServerAddress address = new ServerAddress(proxyAddress, connectPort);
            chain.addStep(new RouteTarget(address));
            // xhttp returns early with a host parameter in slot 1 and, if the resolved server name
            // is non-empty, a server parameter in slot 2; an empty name is skipped just like null.
            if (transport.equals("xhttp")) {
               ParamTokenList hostParam = new ParamTokenList(hostAddress, null, 6);
               chain.addStep(new RouteTarget(hostParam, 1));
               if (serverAddress != null) {
                  String serverParamValue;
                  if (serverAddress.length() > 0) {
                     serverParamValue = serverAddress;
                  } else {
                     serverParamValue = null;
                  }

                  if (serverParamValue != null) {
                     ParamTokenList serverParam = new ParamTokenList(serverParamValue, null, 6);
                     chain.addStep(new RouteTarget(serverParam, 2));
                  }
               }

               String tlsVersion = settings.tlsVersion;
               chain.addHandler(new XhttpStage(network, contextFactory, opener, hostAddress, serverAddress, tlsVersion, environment));
               return chain.build();
            }

            // bhttp adds only the host parameter before its interceptor, with no server or TLS
            // steps.
            if (transport.equals("bhttp")) {
               ParamTokenList hostParam = new ParamTokenList(hostAddress, null, 6);
               chain.addStep(new RouteTarget(hostParam, 1));
               chain.addHandler(new BhttpInterceptor(network, contextFactory, opener, environment));
               return chain.build();
            }

            // The remaining transports get a plain stream handler first. The payload filter chain
            // is added only for the four SSH/SSL modes, and only when the credential is non-empty.
            chain.addHandler(new StreamHandler(network, contextFactory, opener));
            if ((protocol.equals(SshDirectChannelType.INSTANCE) || protocol.equals(SshProxyType.SSH_PROXY) || protocol.equals(SslDirectMode.INSTANCE) || protocol.equals(SslProxyMode.INSTANCE))
                  && credential.length() != 0) {
               kotlin.text.Regex dataType = ResolverProvider.DEFAULT;
               ParamTokenList credentialParam = new ParamTokenList(credential, dataType, 2);
               ParamTokenList hostParam = new ParamTokenList(hostAddress, null, 6);
               int filterPort = settings.port;
               InitialStep dataFilter = new InitialStep();
               MiddleStep statusFilter = new MiddleStep();
               FinalStep messageFilter = new FinalStep();
               // Filter order is InitialStep, MiddleStep, DefaultStep, FinalStep, followed by any
               // extra filters.
               List filters = kotlin.collections.CollectionsKt.plus((java.util.Collection) kotlin.collections.CollectionsKt.listOf(new RequestStep[]{dataFilter, statusFilter, DefaultStep.INSTANCE, messageFilter}), (Iterable) extraFilters);
               List endpointList = kotlin.collections.CollectionsKt.toList(endpointCopies);
               PayloadRequest filterChain = new PayloadRequest(credentialParam, hostParam, filters, endpointList, filterPort);
               // The payload step and its second stream handler are added only when the request
               // yields at least one element.
               if (filterChain.iterator().hasNext()) {
                  chain.addStep(new RouteTarget(filterChain));
                  chain.addHandler(new StreamHandler(opener, environment));
               }
            }

            // TLS needs a non-empty server address; once that is present, a missing tlsVersion
            // stops the build.
            if (protocol.usesTls() && serverAddress != null && serverAddress.length() != 0) {
               ParamTokenList serverParam = new ParamTokenList(serverAddress, null, 6);
               chain.addStep(new RouteTarget(serverParam, 2));
               String tlsVersion = settings.tlsVersion;
               if (tlsVersion == null) {
                  Checks.fail("TLS version required when TLS is enabled");
                  return null;
               }

               TlsConfig tlsConfig = new TlsConfig(tlsVersion, environment);
               chain.addHandler(new TlsSniConnector(tlsConfig, opener));
            }

            return chain.build();
         }
         default -> {
            Process process = (Process)callback;
            String tag = (String)result;
            String name = (String)reporter;
            Function1 onLine = (Function1)dispatcher;
            Function1 shouldContinue = (Function1)reference;

            // This try wraps both reading and closing, so failures from either land in the catch
            // clauses at its end.
            try {
               InputStream inputStream = process.getInputStream();
               Charset charset = kotlin.text.Charsets.UTF_8;
               InputStreamReader streamReader = new InputStreamReader(inputStream, charset);
               Closeable reader = new BufferedReader(streamReader, 8192);
               try {
                  LineReaderSource source = new LineReaderSource(2, reader);
                  // onLine gets every line, including the one that ends the loop. Reading stops
                  // when shouldContinue returns false or the thread is interrupted, and both are
                  // checked only after a line arrives. Thread.interrupted also clears the
                  // interrupt flag.
                  for (Iterator lines = new LineSequence(source).iterator(); lines.hasNext();) {
                     String line = (String)lines.next();
                     onLine.invoke(line);
                     if ((Boolean)shouldContinue.invoke(line) && !Thread.interrupted()) {
                        continue;
                     }

                     break;
                  }
               } catch (Throwable failure) {
                  // Closes the reader, keeping the original failure as the one rethrown.
                  kotlin.io.CloseableKt.closeFinally(reader, failure);
                  throw failure;
               }

               // On the normal path the reader is closed here; on the failure path closeFinally
               // has already closed it.
               reader.close();
            } catch (InterruptedIOException interrupted) {
               Log.i(tag, name.concat(" interrupted"));
            } catch (Exception failure) {
               Log.e(tag, "Failed to read process output", failure);
            }

            return unit;
         }
      }
   }
}
