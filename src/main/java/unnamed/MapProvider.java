/*
 * Interface that supplies a Map, with a shared DEFAULT holder wrapping MapDefaults.INITIAL.
 */
package unnamed;

import java.util.Map;

public interface MapProvider {
   MapHolder DEFAULT = createDefault();

   static MapHolder createDefault() {
      Map map = MapDefaults.INITIAL;
      return new MapHolder(map);
   }

   Map getMap();
}
