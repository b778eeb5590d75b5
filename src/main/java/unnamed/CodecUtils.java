package unnamed;

import android.os.Build;
import android.widget.EdgeEffect;

import java.lang.reflect.Array;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class CodecUtils {
   /**
    * Shared zero-length result that toObjectArray returns for an empty collection, so that case
    * allocates nothing.
    */
   public static final Object[] EMPTY_OBJECTS = new Object[0];
   public static final TelemetryType COMMIT_TO_CONFIGURATION_V2_API;
   public static final TelemetryType REGISTER_FLAG_UPDATE_LISTENER_API;
   public static final TelemetryType GET_STORAGE_INFO_API;
   /**
    * Holds all nine operations built in the static block, in construction order; only three of
    * them also get their own named field.
    */
   public static final TelemetryType[] ALL_API_OPERATIONS;
   /**
    * Picks the strategy in decodeUtf8 and encodeUtf8: 0 selects the index-checked array loops, and
    * every other value selects the default branch.
    */
   public final int mode;

   static {
      // REGISTER_FLAG_UPDATE_LISTENER_API is the only entry built with 2L as its first argument;
      // every other entry uses 1L, and all nine share the remaining arguments.
      COMMIT_TO_CONFIGURATION_V2_API = new TelemetryType(1L, "commit_to_configuration_v2_api", true, -1);
      TelemetryType getServingVersionApi = new TelemetryType(1L, "get_serving_version_api", true, -1);
      TelemetryType getExperimentTokensApi = new TelemetryType(1L, "get_experiment_tokens_api", true, -1);
      REGISTER_FLAG_UPDATE_LISTENER_API = new TelemetryType(2L, "register_flag_update_listener_api", true, -1);
      TelemetryType syncAfterApi = new TelemetryType(1L, "sync_after_api", true, -1);
      TelemetryType syncAfterForApplicationApi = new TelemetryType(1L, "sync_after_for_application_api", true, -1);
      TelemetryType setAppWidePropertiesApi = new TelemetryType(1L, "set_app_wide_properties_api", true, -1);
      TelemetryType setRuntimePropertiesApi = new TelemetryType(1L, "set_runtime_properties_api", true, -1);
      GET_STORAGE_INFO_API = new TelemetryType(1L, "get_storage_info_api", true, -1);
      ALL_API_OPERATIONS = new TelemetryType[]{COMMIT_TO_CONFIGURATION_V2_API, getServingVersionApi, getExperimentTokensApi, REGISTER_FLAG_UPDATE_LISTENER_API, syncAfterApi, syncAfterForApplicationApi, setAppWidePropertiesApi, setRuntimePropertiesApi, GET_STORAGE_INFO_API};
   }

   public CodecUtils(int mode) {
      this.mode = mode;
   }

   /**
    * Returns true for the same reference, including both null, and otherwise defers to
    * first.equals(second); a null first with a non-null second gives false without calling equals.
    */
   public static boolean equalsNullable(Object first, Object second) {
      boolean result;
      if(first == second) {
         result = true;
      } else if(first != null && first.equals(second)) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   /**
    * EdgeEffect.getDistance exists only from API 31, so older platforms report a distance of 0.
    */
   public static float getDistance(EdgeEffect edgeEffect) {
      return Build.VERSION.SDK_INT >= 31?edgeEffect.getDistance():0.0F;
   }

   /**
    * Packs the kind of item into the low bit: headers get an even key (code << 1) and values an
    * odd key (id << 1 | 1). A header and a value with the same number therefore never collide. Any
    * other ListItem goes to Fail.noMatch().
    */
   public static long encodeKey(ListItem item) {
      long key;
      if(item instanceof CategoryHeader) {
         // The id is widened to long before the shift, so the shift runs in 64 bits and the int's
         // top bit is kept; id 5 gives header key 10, and on the value branch it gives 11.
         key = (long)((CategoryHeader)item).category.getId() << 1;
      } else if(item instanceof SettingsItem) {
         key = (long)((SettingsItem)item).config.getId() << 1 | 1L;
      } else {
         Fail.noMatch();
         key = 0L;
      }

      return key;
   }

   // Header layout: 4 magic bytes, version 1, type, big-endian length, then padding bytes of (index * 31).
   public static boolean isValidHeader(byte type, byte[] bytes, int payloadLength) {
      // Fewer than 10 bytes cannot hold the magic, version, type and length fields, so such input
      // is rejected at once.
      if(bytes.length >= 10) {
         // Compares bytes 0 to 3 with AppUtils3.magic; the range is never empty, so the loop
         // always runs all four checks unless one fails.
         kotlin.ranges.IntProgression magicRange = new kotlin.ranges.IntRange(0, 3);
         if(!(magicRange instanceof Collection) || !((Collection)magicRange).isEmpty()) {
            kotlin.collections.IntIterator magicIterator = magicRange.iterator();
            while(magicIterator.hasNext()) {
               int index = magicIterator.nextInt();
               if(bytes[index] != AppUtils3.magic[index]) {
                  return false;
               }
            }
         }

         // Version byte must be 1 and the type byte must match, and bytes 6 to 9 are read as a
         // big-endian int. Each byte is masked with 255 so its sign does not spill into higher
         // bits; 00 00 01 2C reads as 300.
         if(bytes[4] == (byte)1 && bytes[5] == type && ((bytes[6] & 255) << 24 | (bytes[7] & 255) << 16 | (bytes[8] & 255) << 8 | bytes[9] & 255) == payloadLength) {
            int expectedLength;
            // Type 1 headers with a payloadLength of at least 10 must be exactly payloadLength
            // bytes long; all others must be exactly 10. This matches buildHeader.
            if(type == (byte)1 && payloadLength >= 10) {
               expectedLength = payloadLength;
            } else {
               expectedLength = 10;
            }

            // The size must match exactly: type 1 with payloadLength 300 needs 300 bytes, while
            // type 2 with payloadLength 300, or type 1 with payloadLength 4, needs 10.
            if(bytes.length == expectedLength) {
               // Padding covers indices 10 up to length minus 1, and each byte must equal the low
               // 8 bits of index * 31; index 10 gives 310, stored as 54. A 10-byte header has no
               // padding and passes here.
               kotlin.ranges.IntProgression paddingRange = kotlin.ranges.RangesKt.until(10, bytes.length);
               if(!(paddingRange instanceof Collection) || !((Collection)paddingRange).isEmpty()) {
                  kotlin.collections.IntIterator paddingIterator = paddingRange.iterator();

                  while(paddingIterator.hasNext()) {
                     int index = paddingIterator.nextInt();
                     if(bytes[index] != (byte)(index * 31)) {
                        return false;
                     }
                  }
               }

               return true;
            }
         }
      }

      return false;
   }

   public static DataStream wrapFlow(SourceStream source, Transform2 transform) {
      return MapUtil.wrap(new FlowWrapper(source, 1, transform));
   }

   /**
    * On API 31 and later, the result is what onPullDistance reports as consumed. Older platforms
    * only have onPull, so the whole deltaDistance is reported as consumed.
    */
   public static float pullDistance(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
      float result;
      if(Build.VERSION.SDK_INT >= 31) {
         result = edgeEffect.onPullDistance(deltaDistance, displacement);
      } else {
         edgeEffect.onPull(deltaDistance, displacement);
         result = deltaDistance;
      }

      return result;
   }

   public static androidx.room.util.TableInfo readTableInfo(androidx.sqlite.db.SupportSQLiteDatabase database, String tableName) {
      android.database.Cursor columnCursor = database.query("PRAGMA table_info(`" + tableName + "`)");
      Map columns;
      try {
         // A table with no rows in table_info, such as one that does not exist, yields an empty
         // column map and skips the column-index lookups.
         if(!columnCursor.moveToNext()) {
            columns = kotlin.collections.MapsKt.emptyMap();
         } else {
            int nameColumn = androidx.room.util.CursorUtil.getColumnIndex(columnCursor, "name");
            int typeColumn = androidx.room.util.CursorUtil.getColumnIndex(columnCursor, "type");
            int notNullColumn = androidx.room.util.CursorUtil.getColumnIndex(columnCursor, "notnull");
            int primaryKeyColumn = androidx.room.util.CursorUtil.getColumnIndex(columnCursor, "pk");
            int defaultValueColumn = androidx.room.util.CursorUtil.getColumnIndex(columnCursor, "dflt_value");
            kotlin.collections.builders.MapBuilder columnMap = new kotlin.collections.builders.MapBuilder();

            do {
               String name = columnCursor.getString(nameColumn);
               String type = columnCursor.getString(typeColumn);
               // SQLite reports notnull as 0 or 1, and pk is 0 for columns outside the primary key
               // or the 1-based position inside it.
               boolean notNull = columnCursor.getLong(notNullColumn) != 0L;
               int primaryKeyPosition = (int)columnCursor.getLong(primaryKeyColumn);
               // dflt_value is SQL NULL when the column has no default; the explicit isNull check
               // maps that to a Java null.
               String defaultValue = columnCursor.isNull(defaultValueColumn) ? null : columnCursor.getString(defaultValueColumn);
               // The map is keyed by column name, so each column of the table gives exactly one
               // entry.
               columnMap.put(name, new androidx.room.util.TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, 2));
            } while(columnCursor.moveToNext());

            columns = columnMap.build();
         }
      } catch (Throwable error) {
         // Closes the cursor with the failure passed in, so that Kotlin's closeFinally can attach
         // any error from close as suppressed, and then rethrows the original failure.
         kotlin.io.CloseableKt.closeFinally(columnCursor, error);
         throw error;
      }

      // On success the cursor is closed with no cause; the next query runs only after this close.
      kotlin.io.CloseableKt.closeFinally(columnCursor, null);

      android.database.Cursor foreignKeyCursor = database.query("PRAGMA foreign_key_list(`" + tableName + "`)");
      java.util.Set foreignKeys;
      try {
         int idColumn = androidx.room.util.CursorUtil.getColumnIndex(foreignKeyCursor, "id");
         int sequenceColumn = androidx.room.util.CursorUtil.getColumnIndex(foreignKeyCursor, "seq");
         int tableColumn = androidx.room.util.CursorUtil.getColumnIndex(foreignKeyCursor, "table");
         int onDeleteColumn = androidx.room.util.CursorUtil.getColumnIndex(foreignKeyCursor, "on_delete");
         int onUpdateColumn = androidx.room.util.CursorUtil.getColumnIndex(foreignKeyCursor, "on_update");
         // Preconditions2.collectForeignKeys reads the same cursor, so the next line moves it back
         // before the first row and the loop below starts at row 0.
         Iterable foreignKeyColumns = Preconditions2.collectForeignKeys(foreignKeyCursor);
         foreignKeyCursor.moveToPosition(-1);
         kotlin.collections.builders.SetBuilder foreignKeySet = new kotlin.collections.builders.SetBuilder();

         while(foreignKeyCursor.moveToNext()) {
            // only the first row of each foreign key starts a new entry
            if(foreignKeyCursor.getLong(sequenceColumn) != 0L) {
               continue;
            }

            // SQLite lists a multi-column foreign key as several rows with the same id and seq 0,
            // 1 and so on. Only the seq 0 row gets here, and the column pairs are gathered by id
            // from the collected list.
            int id = (int)foreignKeyCursor.getLong(idColumn);
            ArrayList columnNames = new ArrayList();
            ArrayList referencedColumnNames = new ArrayList();
            ArrayList matchingColumns = new ArrayList();

            for(Object column : foreignKeyColumns) {
               if(((ForeignKeyWithSequence)column).getId() == id) {
                  matchingColumns.add(column);
               }
            }

            // Column names are appended in the order of the matched entries, so the from and to
            // lists stay paired index by index.
            int matchingCount = matchingColumns.size();
            int index = 0;
            while(index < matchingCount) {
               ForeignKeyWithSequence column = (ForeignKeyWithSequence)matchingColumns.get(index);
               index++;
               columnNames.add(column.getFrom());
               referencedColumnNames.add(column.getTo());
            }

            // The referenced table and the ON DELETE and ON UPDATE actions are taken from the seq
            // 0 row, which the cursor still points at.
            foreignKeySet.add(new androidx.room.util.TableInfo.ForeignKey(foreignKeyCursor.getString(tableColumn), foreignKeyCursor.getString(onDeleteColumn), foreignKeyCursor.getString(onUpdateColumn), columnNames, referencedColumnNames));
         }

         foreignKeys = foreignKeySet.build();
      } catch (Throwable error) {
         kotlin.io.CloseableKt.closeFinally(foreignKeyCursor, error);
         throw error;
      }

      kotlin.io.CloseableKt.closeFinally(foreignKeyCursor, null);

      android.database.Cursor indexCursor = database.query("PRAGMA index_list(`" + tableName + "`)");
      // Stays null when index_list lacks any of the three columns or when any single index cannot
      // be read. A caller then gets no index set at all, never a partial one.
      java.util.Set indices = null;
      try {
         int nameColumn = androidx.room.util.CursorUtil.getColumnIndex(indexCursor, "name");
         int originColumn = androidx.room.util.CursorUtil.getColumnIndex(indexCursor, "origin");
         int uniqueColumn = androidx.room.util.CursorUtil.getColumnIndex(indexCursor, "unique");
         // getColumnIndex returns -1 for a missing column, and in that case no index is read.
         if(nameColumn != -1 && originColumn != -1 && uniqueColumn != -1) {
            kotlin.collections.builders.SetBuilder indexSet = new kotlin.collections.builders.SetBuilder();
            boolean complete = true;

            while(indexCursor.moveToNext()) {
               // only indices created by CREATE INDEX statements
               if(!"c".equals(indexCursor.getString(originColumn))) {
                  continue;
               }

               // The unique column holds 1 for unique indices. If Preconditions2.readIndex returns
               // null, the loop stops and complete becomes false, which discards the indices
               // gathered so far.
               androidx.room.util.TableInfo.Index index = Preconditions2.readIndex(database, indexCursor.getString(nameColumn), indexCursor.getLong(uniqueColumn) == 1L);
               if(index == null) {
                  complete = false;
                  break;
               }

               indexSet.add(index);
            }

            if(complete) {
               indices = indexSet.build();
            }
         }
      } catch (Throwable error) {
         kotlin.io.CloseableKt.closeFinally(indexCursor, error);
         throw error;
      }

      kotlin.io.CloseableKt.closeFinally(indexCursor, null);

      // indices may be null here, for the reasons set out where it is declared.
      return new androidx.room.util.TableInfo(tableName, columns, foreignKeys, indices);
   }

   /**
    * Writes the layout that isValidHeader checks, so isValidHeader(type, buildHeader(type, n), n)
    * holds for any type and n.
    */
   public static byte[] buildHeader(byte type, int payloadLength) {
      // Padding starts right after the ten fixed bytes of magic, version, type and length.
      int index = 10;
      int size;
      // Only type 1 with a payloadLength of at least 10 grows the array to payloadLength. Type 1
      // with 4, or any other type, gives 10 bytes; a negative length also lands here.
      if(type == (byte)1 && payloadLength >= 10) {
         size = payloadLength;
      } else {
         size = 10;
      }

      byte[] header = new byte[size];
      System.arraycopy(AppUtils3.magic, 0, header, 0, 4);
      header[4] = (byte)1;
      header[5] = type;
      // Each byte cast keeps the low 8 bits of its shift, giving big-endian order; 300 becomes 00
      // 00 01 2C.
      header[6] = (byte)(payloadLength >>> 24);
      header[7] = (byte)(payloadLength >>> 16);
      header[8] = (byte)(payloadLength >>> 8);
      header[9] = (byte)payloadLength;

      for(; index < size; index++) {
         // The cast truncates, so index 10 stores 54 (310 minus 256), which is what isValidHeader
         // recomputes.
         header[index] = (byte)(index * 31);
      }

      return header;
   }

   // MurmurHash3 style mixing of a single int.
   public static int mixHash(int value) {
      // Multiplies by the first constant, rotates left 15 bits and multiplies by the second. The
      // long products are cut back to int, which keeps the same low 32 bits that wrapping int
      // multiplication would give.
      return (int)(461845907L * (long)Integer.rotateLeft((int)(-862048943L * (long)value), 15));
   }

   public static final void throwWrapped(Object value) {
      // A success value is any value that is not a Result.Failure; such values return without
      // effect.
      if(value instanceof kotlin.Result.Failure) {
         // rethrow is typed to RuntimeException so this statement compiles as a throw, yet the
         // stored exception propagates unchanged even if it is checked.
         throw CodecUtils.<RuntimeException>rethrow(((kotlin.Result.Failure)value).exception);
      }
   }

   public static final Object[] toObjectArray(Collection collection) {
      // The array is sized from size(), but the iterator decides the final length: fewer elements
      // trim the array, and more elements grow it.
      int size = collection.size();
      if(size != 0) {
         Iterator iterator = collection.iterator();
         // A non-zero size with an empty iterator also gives EMPTY_OBJECTS.
         if(iterator.hasNext()) {
            Object[] result = new Object[size];
            int index = 0;

            while(true) {
               // count is how many elements are stored once the current one is written.
               int count = index + 1;
               result[index] = iterator.next();
               if(count >= result.length) {
                  if(!iterator.hasNext()) {
                     return result;
                  }

                  // the collection yielded more elements than its size reported
                  int newSize = count * 3 + 1 >>> 1;
                  if(newSize <= count) {
                     newSize = 2147483645;
                     if(count >= 2147483645) {
                        throw new OutOfMemoryError();
                     }
                  }

                  result = Arrays.copyOf(result, newSize);
               } else if(!iterator.hasNext()) {
                  // The iterator ended before the array filled: with size 5 and 3 elements, a
                  // 3-element copy is returned.
                  return Arrays.copyOf(result, count);
               }

               index = count;
            }
         }
      }

      return EMPTY_OBJECTS;
   }

   /**
    * Follows the Collection.toArray(T[]) contract. target is reused when it is large enough, and
    * the slot after the last element is set to null when there is room; otherwise a new array of
    * target's component type is made.
    */
   public static final Object[] toTypedArray(Collection collection, Object[] target) {
      int size = collection.size();
      int index = 0;
      // An empty collection returns target, with slot 0 cleared when target has any length.
      if(size == 0) {
         if(target.length > 0) {
            target[0] = null;
            return target;
         }
      } else {
         Iterator iterator = collection.iterator();
         if(iterator.hasNext()) {
            Object[] result;
            if(size <= target.length) {
               result = target;
            } else {
               // Made by reflection so the element type matches target: a String[0] target gives a
               // String[size] result.
               result = (Object[])Array.newInstance(target.getClass().getComponentType(), size);
            }

            while(true) {
               int count = index + 1;
               result[index] = iterator.next();
               if(count >= result.length) {
                  if(!iterator.hasNext()) {
                     return result;
                  }

                  // Same growth rule and cap as in toObjectArray. After a copy, result is no
                  // longer target, so the end of the loop takes the trimmed-copy path.
                  int newSize = count * 3 + 1 >>> 1;
                  if(newSize <= count) {
                     newSize = 2147483645;
                     if(count >= 2147483645) {
                        throw new OutOfMemoryError();
                     }
                  }

                  result = Arrays.copyOf(result, newSize);
               } else if(!iterator.hasNext()) {
                  // With target length 5 and 3 elements, target[3] becomes null to mark the end,
                  // and slot 4 keeps its old content.
                  if(result == target) {
                     target[count] = null;
                     return target;
                  }

                  return Arrays.copyOf(result, count);
               }

               index = count;
            }
         }

         // A non-zero size whose iterator yields nothing is treated like an empty collection.
         if(target.length > 0) {
            target[0] = null;
         }
      }

      return target;
   }

   /**
    * Returns the value in 1, 2, 3 whose value minus 1 equals ordinal, so 0, 1, 2 map to 1, 2, 3.
    * Any other ordinal, negative or 3 and up, falls through to 1: 2 gives 3 and 7 gives 1.
    */
   public static int lookupValue(int ordinal) {
      int[] values = new int[]{1, 2, 3};

      for(int index = 0; index < 3; ++index) {
         int value = values[index];
         if(value - 1 == ordinal) {
            return value;
         }
      }

      return 1;
   }

   // Throws a checked throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is erased and not checked at run time, so the original throwable is thrown
      // as is.
      throw (T)thrown;
   }

   public final String decodeUtf8(int offset, int size, byte[] bytes) throws InvalidUtf8Exception {
      switch(this.mode) {
      case 0: {
         // ORs the three values together, so any negative one sets the sign bit. With length 8,
         // offset 6 and size 4, the remainder is 8-6-4=-2, which throws.
         if((offset | size | bytes.length - offset - size) < 0) {
            throw new ArrayIndexOutOfBoundsException(String.format("buffer length=%d, index=%d, size=%d", Integer.valueOf(bytes.length), Integer.valueOf(offset), Integer.valueOf(size)));
         }

         int limit = offset + size;
         // Every byte yields at most one char, and four-byte sequences yield two chars from four
         // bytes, so size chars are always enough.
         char[] chars = new char[size];
         int charCount = 0;

         // Fast path that copies the leading run of ASCII bytes (non-negative as signed) until the
         // first byte of 0x80 or above.
         while(offset < limit) {
            byte current = bytes[offset];
            if(current < 0) {
               break;
            }

            ++offset;
            chars[charCount] = (char)current;
            ++charCount;
         }

         while(offset < limit) {
            int next = offset + 1;
            byte first = bytes[offset];
            // An ASCII byte reached later starts another tight copy loop over the ASCII run that
            // follows it.
            if(first >= 0) {
               int position = charCount + 1;
               chars[charCount] = (char)first;

               while(next < limit) {
                  byte ascii = bytes[next];
                  if(ascii < 0) {
                     break;
                  }

                  ++next;
                  chars[position] = (char)ascii;
                  ++position;
               }

               charCount = position;
               offset = next;
               continue;
            }

            // Negative bytes below -32 are 0x80 to 0xDF, and a two-byte sequence needs one more
            // byte before limit.
            if(first < -32) {
               if(next >= limit) {
                  throw InvalidUtf8Exception.create();
               }

               offset += 2;
               byte second = bytes[next];
               // Values below -62 (0x80 to 0xC1) are continuation bytes or overlong leads and are
               // rejected. offset was already advanced, but the exception ends decoding anyway.
               if(first < -62 || Utf8Bytes.isNotContinuation(second)) {
                  throw InvalidUtf8Exception.create();
               }

               // C3 A9 gives (3 << 6) | 0x29 = 0xE9, the letter é.
               chars[charCount] = (char)(second & 63 | (first & 31) << 6);
               ++charCount;
               continue;
            }

            // Bytes 0xE0 to 0xEF start three-byte sequences and need two more bytes, so next must
            // be at most limit minus 2.
            if(first < -16) {
               if(next >= limit - 1) {
                  throw InvalidUtf8Exception.create();
               }

               byte second = bytes[next];
               byte third = bytes[offset + 2];
               offset += 3;
               // Lead 0xE0 (-32) with a second byte below 0xA0 (-96) is overlong. Lead 0xED (-19)
               // with a second byte of 0xA0 or more would encode a surrogate. Both are rejected.
               if(Utf8Bytes.isNotContinuation(second) || first == -32 && second < -96 || first == -19 && second >= -96 || Utf8Bytes.isNotContinuation(third)) {
                  throw InvalidUtf8Exception.create();
               }

               // E2 82 AC gives (2 << 12) | (2 << 6) | 0x2C = 0x20AC, the euro sign.
               chars[charCount] = (char)((second & 63) << 6 | (first & 15) << 12 | third & 63);
               ++charCount;
               continue;
            }

            // Leads of 0xF0 and above start four-byte sequences and need three more bytes.
            if(next >= limit - 2) {
               throw InvalidUtf8Exception.create();
            }

            byte second = bytes[next];
            byte third = bytes[offset + 2];
            byte fourth = bytes[offset + 3];
            offset += 4;
            // The shift test rejects overlong and out-of-range leads in one step. F0 90 sums to 0
            // and passes; F0 8F sums to -1 and fails. For F4 90, (-12 << 28) is 0x40000000, which
            // shifts to 1 and fails.
            if(Utf8Bytes.isNotContinuation(second) || second + 112 + (first << 28) >> 30 != 0 || Utf8Bytes.isNotContinuation(third) || Utf8Bytes.isNotContinuation(fourth)) {
               throw InvalidUtf8Exception.create();
            }

            int codePoint = (second & 63) << 12 | (first & 7) << 18 | (third & 63) << 6 | fourth & 63;
            // split the supplementary code point into a surrogate pair
            chars[charCount] = (char)((codePoint >>> 10) + 55232);
            // U+1F600 gives (0x7D + 55232) = 0xD83D and (0x200 + 56320) = 0xDE00, the pair D83D
            // DE00.
            chars[charCount + 1] = (char)((codePoint & 1023) + 56320);
            charCount += 2;
         }

         // charCount can be below size when multibyte input shrank, so only the filled prefix
         // becomes the string.
         return new String(chars, 0, charCount);
      }
      default: {
         Charset charset = java.nio.charset.StandardCharsets.UTF_8;
         String decoded = new String(bytes, offset, size, charset);
         // The decoder puts U+FFFD in place of malformed input. If one appears, re-encoding and
         // comparing with the input tells a literal EF BF BD in the input, which round-trips and
         // is accepted, from bad bytes, which throw.
         if(decoded.indexOf('\ufffd') >= 0 && !Arrays.equals(decoded.getBytes(charset), Arrays.copyOfRange(bytes, offset, size + offset))) {
            throw InvalidUtf8Exception.create();
         } else {
            return decoded;
         }
      }
      }
   }

   /**
    * Returns the index just past the last byte written, that is offset plus the encoded length.
    */
   public final int encodeUtf8(String text, byte[] bytes, int offset, int size) {
      switch(this.mode) {
      case 0: {
         int length = text.length();
         int limit = size + offset;
         int index;
         // The ASCII prefix loop stops at the first char of 0x80 or above or when the window is
         // full; the general loop below takes over from there.
         for(index = 0; index < length; index++) {
            int position = index + offset;
            if(position >= limit) {
               break;
            }

            char current = text.charAt(index);
            if(current >= '\u0080') {
               break;
            }

            bytes[position] = (byte)current;
         }

         int position;
         // When every char was ASCII and fitted, the end position is offset plus length.
         if(index == length) {
            position = offset + length;
         } else {
            position = offset + index;
            for(; index < length; index++) {
               char current = text.charAt(index);
               if(current < '\u0080' && position < limit) {
                  bytes[position] = (byte)current;
                  position++;
               } else if(current < '\u0800' && position <= limit - 2) {
                  // The 0x3C0 mask's low byte is 0xC0 and the byte cast drops the rest: é (0xE9)
                  // becomes C3 A9.
                  bytes[position] = (byte)(current >>> 6 | 0x3c0);
                  bytes[position + 1] = (byte)(current & 0x3f | 0x80);
                  position += 2;
               } else {
                  // Reached for a surrogate char, or for any char in this range when fewer than
                  // three bytes remain.
                  if(current >= '\ud800' && '\udfff' >= current || position > limit - 3) {
                     if(position <= limit - 4) {
                        int nextIndex = index + 1;
                        if(nextIndex != text.length()) {
                           char low = text.charAt(nextIndex);
                           // A valid pair with four bytes of room is written as four bytes
                           // (U+1F600 becomes F0 9F 98 80), and index moves onto the low surrogate
                           // so the loop increment skips it.
                           if(Character.isSurrogatePair(current, low)) {
                              int codePoint = Character.toCodePoint(current, low);
                              bytes[position] = (byte)(codePoint >>> 18 | 0xf0);
                              bytes[position + 1] = (byte)(codePoint >>> 12 & 0x3f | 0x80);
                              bytes[position + 2] = (byte)(codePoint >>> 6 & 0x3f | 0x80);
                              bytes[position + 3] = (byte)(codePoint & 0x3f | 0x80);
                              position += 4;
                              index = nextIndex;
                              continue;
                           }

                           index = nextIndex;
                        }

                        throw new UnpairedSurrogateException(--index, length);
                     }

                     // Without room, a lone surrogate is reported as UnpairedSurrogateException in
                     // preference to the bounds error below.
                     if('\ud800' <= current && current <= '\udfff') {
                        int nextIndex = index + 1;
                        if(nextIndex == text.length() || !Character.isSurrogatePair(current, text.charAt(nextIndex))) {
                           throw new UnpairedSurrogateException(index, length);
                        }
                     }

                     throw new ArrayIndexOutOfBoundsException("Failed writing " + current + " at index " + position);
                  }

                  // Chars from 0x800 to 0xFFFF outside the surrogate range take three bytes:
                  // 0x20AC becomes E2 82 AC.
                  bytes[position] = (byte)(current >>> 12 | 0x1e0);
                  bytes[position + 1] = (byte)(current >>> 6 & 0x3f | 0x80);
                  bytes[position + 2] = (byte)(current & 0x3f | 0x80);
                  position += 3;
               }
            }
         }

         return position;
      }
      default: {
         // Positions are longs because UnsafeBytes.putByte takes a long position.
         long position = offset;
         long limit = size + position;
         int length = text.length();
         // Checked up front because each char needs at least one byte: more chars than size, or a
         // window running past the array, throws before any write. The message names the last
         // char.
         if(length > size || bytes.length - size < offset) {
            throw new ArrayIndexOutOfBoundsException("Failed writing " + text.charAt(--length) + " at index " + (offset + size));
         }

         int index = 0;
         // This ASCII loop needs no limit check, because length is at most size.
         while(index < length) {
            char current = text.charAt(index);
            if(current >= '\u0080') {
               break;
            }

            UnsafeBytes.putByte((byte)current, position, bytes);
            index++;
            position += 1L;
         }

         if(index != length) {
            for(; index < length; index++) {
               char current = text.charAt(index);
               if(current < '\u0080' && position < limit) {
                  UnsafeBytes.putByte((byte)current, position, bytes);
                  position += 1L;
               } else if(current < '\u0800' && position <= limit - 2L) {
                  UnsafeBytes.putByte((byte)(current >>> 6 | 0x3c0), position, bytes);
                  UnsafeBytes.putByte((byte)(current & 0x3f | 0x80), position + 1L, bytes);
                  position += 2L;
               } else {
                  if(current >= '\ud800' && '\udfff' >= current || position > limit - 3L) {
                     // currentIndex keeps the surrogate's index, since index is advanced while
                     // looking for the low half.
                     int currentIndex = index;
                     if(position <= limit - 4L) {
                        index = currentIndex + 1;
                        if(index != length) {
                           char low = text.charAt(index);
                           if(Character.isSurrogatePair(current, low)) {
                              int codePoint = Character.toCodePoint(current, low);
                              UnsafeBytes.putByte((byte)(codePoint >>> 18 | 0xf0), position, bytes);
                              UnsafeBytes.putByte((byte)(codePoint >>> 12 & 0x3f | 0x80), position + 1L, bytes);
                              UnsafeBytes.putByte((byte)(codePoint >>> 6 & 0x3f | 0x80), position + 2L, bytes);
                              UnsafeBytes.putByte((byte)(codePoint & 0x3f | 0x80), position + 3L, bytes);
                              position += 4L;
                              continue;
                           }
                        } else {
                           index = currentIndex;
                        }

                        throw new UnpairedSurrogateException(--index, length);
                     }

                     // As in mode 0, a lone surrogate with no room is reported as unpaired, and
                     // anything else as out of bounds.
                     if('\ud800' <= current && current <= '\udfff') {
                        int nextIndex = currentIndex + 1;
                        if(nextIndex == length || !Character.isSurrogatePair(current, text.charAt(nextIndex))) {
                           throw new UnpairedSurrogateException(currentIndex, length);
                        }
                     }

                     throw new ArrayIndexOutOfBoundsException("Failed writing " + current + " at index " + position);
                  }

                  UnsafeBytes.putByte((byte)(current >>> 12 | 0x1e0), position, bytes);
                  UnsafeBytes.putByte((byte)(current >>> 6 & 0x3f | 0x80), position + 1L, bytes);
                  UnsafeBytes.putByte((byte)(current & 0x3f | 0x80), position + 2L, bytes);
                  position += 3L;
               }
            }
         }

         // The position fits in an int because it never passes offset plus size, which the
         // up-front check keeps within the array length.
         return (int)position;
      }
      }
   }
}
