/*
 * Groups image entries into albums, one AlbumItem for each distinct folder path. items keeps the
 * albums in the order their folders were first seen, while albumsByPath answers whether a folder
 * already has an album.
 */
package app.gallery.model;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class AlbumBucket {
  public final ArrayList<AlbumItem> items = new ArrayList<>();
  // keyed by folder path: folders of the same name in different places are different albums
  public final LinkedHashMap<String, AlbumItem> albumsByPath = new LinkedHashMap<>();

  public final void add(String name, String folderPath, String coverImagePath, Uri coverImageUri) {
    Intrinsics.checkNotNullParameter(name, "name");
    Intrinsics.checkNotNullParameter(folderPath, "folderPath");
    Intrinsics.checkNotNullParameter(coverImagePath, "coverImagePath");
    Intrinsics.checkNotNullParameter(coverImageUri, "coverImageUri");
    // Only the first entry seen for a folder creates its album, so that entry's image becomes the
    // cover and later entries are ignored. Example: adding a.jpg and then b.jpg from one folder
    // gives one album with a.jpg as its cover.
    Object existing = this.albumsByPath.get(folderPath);
    if (existing == null) {
      AlbumItem album = new AlbumItem(name, folderPath, coverImagePath, coverImageUri);
      LinkedHashMap<String, AlbumItem> byName = this.albumsByPath;
      String albumName = album.folderPath;
      Map<String, AlbumItem> map = byName;
      map.put(albumName, album);
      this.items.add(album);
    }

  }
}
