/*
 * Collects the fields of an ExecutionConfig and builds it. Building requires an execution and a
 * uiOrientation that bit 1 of initializedFlags marks as set.
 */
package unnamed;

import java.util.List;

public final class ExecutionConfigBuilder {
   public Execution execution;
   public byte initializedFlags;
   public List sources;
   public List variants;
   public List attributes;
   public Boolean debuggable;
   public int uiOrientation;
   public Policy policy;

   public final ExecutionConfig build() {
      // The other fields may stay null. Only execution and the flag byte equal to 1 are required.
      if (this.initializedFlags == 1 && this.execution != null) {
         List variants = this.variants;
         List sources = this.sources;
         Boolean debuggable = this.debuggable;
         Policy policy = this.policy;
         List attributes = this.attributes;
         return new ExecutionConfig(this.execution, variants, sources, debuggable, policy, attributes, this.uiOrientation);
      } else {
         StringBuilder missing = new StringBuilder();
         if (this.execution == null) {
            missing.append(" execution");
         }

         if ((this.initializedFlags & 1) == 0) {
            missing.append(" uiOrientation");
         }

         // Names each missing property after the prefix. For example, when neither is set the text
         // reads "Missing required properties: execution uiOrientation".
         Errors.illegalState(StringHelpers.withPrefix(missing, "Missing required properties:"));
         return null;
      }
   }
}
