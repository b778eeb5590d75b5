package unnamed;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class DeviceCredentials extends GeneratedMessageLite implements DeviceCredentialsOrBuilder {
   private static final DeviceCredentials DEFAULT_INSTANCE;
   public static final int DEVICE_ID_FIELD_NUMBER = 1;
   private static volatile Parser PARSER;
   public static final int TOKEN_FIELD_NUMBER = 3;
   public static final int USER_ID_FIELD_NUMBER = 2;
   private String deviceId_ = "";
   private String userId_ = "";
   private String token_ = "";

   static {
      DeviceCredentials instance = new DeviceCredentials();
      DEFAULT_INSTANCE = instance;
      GeneratedMessageLite.registerDefaultInstance(DeviceCredentials.class, instance);
   }

   private DeviceCredentials() {
   }

   private void clearDeviceId() {
      this.deviceId_ = getDefaultInstance().getDeviceId();
   }

   private void clearToken() {
      this.token_ = getDefaultInstance().getToken();
   }

   private void clearUserId() {
      this.userId_ = getDefaultInstance().getUserId();
   }

   // Accessors used by the nested builder.
   public static void accessClearDeviceId(DeviceCredentials message) {
      message.clearDeviceId();
   }

   public static void accessClearToken(DeviceCredentials message) {
      message.clearToken();
   }

   public static DeviceCredentials getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static void accessClearUserId(DeviceCredentials message) {
      message.clearUserId();
   }

   public static void accessSetDeviceId(DeviceCredentials message, String value) {
      message.setDeviceId(value);
   }

   public static void accessSetDeviceIdBytes(DeviceCredentials message, ByteString value) {
      message.setDeviceIdBytes(value);
   }

   public static void accessSetToken(DeviceCredentials message, String value) {
      message.setToken(value);
   }

   public static void accessSetTokenBytes(DeviceCredentials message, ByteString value) {
      message.setTokenBytes(value);
   }

   public static void accessSetUserId(DeviceCredentials message, String value) {
      message.setUserId(value);
   }

   public static void accessSetUserIdBytes(DeviceCredentials message, ByteString value) {
      message.setUserIdBytes(value);
   }

   public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
   }

   public static DeviceCredentials accessDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static DeviceCredentials parseDelimitedFrom(InputStream in) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, in);
   }

   public static DeviceCredentials parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static Parser parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   private void setDeviceId(String deviceId) {
      deviceId.getClass();
      this.deviceId_ = deviceId;
   }

   private void setDeviceIdBytes(ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.deviceId_ = value.toStringUtf8();
   }

   private void setToken(String token) {
      token.getClass();
      this.token_ = token;
   }

   private void setTokenBytes(ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.token_ = value.toStringUtf8();
   }

   private void setUserId(String userId) {
      userId.getClass();
      this.userId_ = userId;
   }

   private void setUserIdBytes(ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.userId_ = value.toStringUtf8();
   }

   @Override
   public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      int ordinal = method.ordinal();
      if (ordinal != 0) {
         if (ordinal != 2) {
            if (ordinal != 3) {
               if (ordinal != 4) {
                  if (ordinal != 5) {
                     if (ordinal != 6) {
                        throw null;
                     }
                     Parser parser = PARSER;
                     if (parser == null) {
                        Parser created;
                        synchronized (DeviceCredentials.class) {
                           created = PARSER;
                           if (created == null) {
                              created = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                              PARSER = created;
                           }
                        }
                        return created;
                     }
                     return parser;
                  }

                  return DEFAULT_INSTANCE;
               }

               return new Builder(0);
            }

            return new DeviceCredentials();
         }

         Object[] fields = {"deviceId_", "userId_", "token_"};
         return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208", fields);
      }
      return (byte) 1;
   }

   @Override
   public String getDeviceId() {
      return this.deviceId_;
   }

   @Override
   public ByteString getDeviceIdBytes() {
      return ByteString.copyFromUtf8(this.deviceId_);
   }

   @Override
   public String getToken() {
      return this.token_;
   }

   @Override
   public ByteString getTokenBytes() {
      return ByteString.copyFromUtf8(this.token_);
   }

   @Override
   @Deprecated
   public String getUserId() {
      return this.userId_;
   }

   @Override
   @Deprecated
   public ByteString getUserIdBytes() {
      return ByteString.copyFromUtf8(this.userId_);
   }

   public static Builder newBuilder(DeviceCredentials prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
   }

   public static DeviceCredentials parseDelimitedFrom(InputStream in, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, in, extensionRegistry);
   }

   public static DeviceCredentials parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static DeviceCredentials parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static DeviceCredentials parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static DeviceCredentials parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static DeviceCredentials parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static DeviceCredentials parseFrom(InputStream in) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, in);
   }

   public static DeviceCredentials parseFrom(InputStream in, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, in, extensionRegistry);
   }

   public static DeviceCredentials parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static DeviceCredentials parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static final class Builder extends GeneratedMessageLite.Builder implements DeviceCredentialsOrBuilder {
      private Builder() {
         super(DeviceCredentials.accessDefaultInstance());
      }

      public Builder clearDeviceId() {
         copyOnWrite();
         DeviceCredentials.accessClearDeviceId((DeviceCredentials) instance);
         return this;
      }

      public Builder clearToken() {
         copyOnWrite();
         DeviceCredentials.accessClearToken((DeviceCredentials) instance);
         return this;
      }

      @Deprecated
      public Builder clearUserId() {
         copyOnWrite();
         DeviceCredentials.accessClearUserId((DeviceCredentials) instance);
         return this;
      }

      @Override
      public String getDeviceId() {
         return ((DeviceCredentials) instance).getDeviceId();
      }

      @Override
      public ByteString getDeviceIdBytes() {
         return ((DeviceCredentials) instance).getDeviceIdBytes();
      }

      @Override
      public String getToken() {
         return ((DeviceCredentials) instance).getToken();
      }

      @Override
      public ByteString getTokenBytes() {
         return ((DeviceCredentials) instance).getTokenBytes();
      }

      @Override
      @Deprecated
      public String getUserId() {
         return ((DeviceCredentials) instance).getUserId();
      }

      @Override
      @Deprecated
      public ByteString getUserIdBytes() {
         return ((DeviceCredentials) instance).getUserIdBytes();
      }

      public Builder setDeviceId(String value) {
         copyOnWrite();
         DeviceCredentials.accessSetDeviceId((DeviceCredentials) instance, value);
         return this;
      }

      public Builder setDeviceIdBytes(ByteString value) {
         copyOnWrite();
         DeviceCredentials.accessSetDeviceIdBytes((DeviceCredentials) instance, value);
         return this;
      }

      public Builder setToken(String value) {
         copyOnWrite();
         DeviceCredentials.accessSetToken((DeviceCredentials) instance, value);
         return this;
      }

      public Builder setTokenBytes(ByteString value) {
         copyOnWrite();
         DeviceCredentials.accessSetTokenBytes((DeviceCredentials) instance, value);
         return this;
      }

      @Deprecated
      public Builder setUserId(String value) {
         copyOnWrite();
         DeviceCredentials.accessSetUserId((DeviceCredentials) instance, value);
         return this;
      }

      @Deprecated
      public Builder setUserIdBytes(ByteString value) {
         copyOnWrite();
         DeviceCredentials.accessSetUserIdBytes((DeviceCredentials) instance, value);
         return this;
      }

      public Builder(int i) {
         this();
      }
   }
}
