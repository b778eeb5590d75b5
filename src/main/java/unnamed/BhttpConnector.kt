package unnamed

/** The BHTTP transport connects through [HostConnector] like the XHTTP one (DispatchLambda2 case 0). */
val BhttpInterceptor.connector: HostConnector get() = HostConnector
