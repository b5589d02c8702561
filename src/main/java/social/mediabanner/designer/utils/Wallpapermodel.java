/*
 * Holds one list entry's id, image path, name and asset flag. All four are set once in the
 * constructor and never changed; getters are given for all but the name.
 */
package social.mediabanner.designer.utils;

/**
 * One list entry: an id, the image path that Glide loads (a URL or file:///android_asset/...), a
 * name, and whether the image comes from the app's assets.
 */
public class Wallpapermodel {

    String id;
    String path;
    String name;
    boolean isfromassets;

    public Wallpapermodel(String id, String path, String name, boolean isfromassets) {
        this.id = id;
        this.path = path;
        this.name = name;
        this.isfromassets = isfromassets;
    }

    public String getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public boolean isIsfromassets() {
        return isfromassets;
    }

}
