/*
 * Validates the methods gathered in a builder holder against the service name and freezes them
 * into a read-only list; the static builder sets up that holder, whose primary slot carries the
 * name and whose secondary slot carries the method list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * Describes a service and its methods. Every method must belong to this service and method names
 * must be unique.
 */
public final class ServiceDescriptor {
  public final String name;
  public final List methods;

  public ServiceDescriptor(TypedHolder builder) {
    this.name = (String) builder.primary;
    ArrayList methods = (ArrayList) builder.secondary;
    {
      HashSet usedNames = new HashSet(methods.size());
      for (Iterator iterator = methods.iterator(); iterator.hasNext();) {
        Request method = (Request) iterator.next();
        Checks.checkNotNull(method, "method");
        String methodName = method.fullName;
        String serviceName = method.serviceName;
        Checks.checkArgumentFormatted(name.equals(serviceName),
            "service names %s != %s", serviceName, this.name);
        // usedNames.add returns false on a repeat, so a second method with the same full name, say
        // "svc/Get", fails this check.
        Checks.checkArgumentObject(methodName, "duplicate name %s", usedNames.add(methodName));
      }
    }
    // Copying before wrapping keeps later changes to the builder's list out of this descriptor.
    this.methods = Collections.unmodifiableList(new ArrayList(methods));
  }

  @Override
  public final String toString() {
    ToStringHelper helper = ToStringHelper.of(this);
    helper.add(name, "name");
    helper.add(null, "schemaDescriptor");
    helper.add(methods, "methods");
    // With null values omitted, the schemaDescriptor entry never appears in the output.
    helper.omitNullValues = true;
    return helper.toString();
  }

  /**
   * Creates a new builder for the given service name.
   */
  public static TypedHolder builder(String name) {
    TypedHolder builder = new TypedHolder(11, false);
    builder.secondary = new ArrayList();
    Checks.checkNotNull(name, "name");
    builder.primary = name;
    return builder;
  }
}
