package app.gallery.model;

import android.net.Uri;

import h.t.c.j_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class AlbumBucket {
  public final ArrayList<AlbumItem> albums = new ArrayList<>();
  public final LinkedHashMap<String, AlbumItem> albumsByName = new LinkedHashMap<>();

  public final void addAlbum(String name, String folderPath, String coverImagePath, Uri coverImageUri) {
    j_2.e(name, "name");
    j_2.e(folderPath, "folderPath");
    j_2.e(coverImagePath, "coverImagePath");
    j_2.e(coverImageUri, "coverImageUri");
    Object existing = this.albumsByName.get(name);
    if (existing == null) {
      AlbumItem album = new AlbumItem(name, folderPath, coverImagePath, coverImageUri);
      LinkedHashMap<String, AlbumItem> byName = this.albumsByName;
      String albumName = album.name;
      Map<String, AlbumItem> map = byName;
      map.put(albumName, album);
      this.albums.add(album);
    }

  }
}
