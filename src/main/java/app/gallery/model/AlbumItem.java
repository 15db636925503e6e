/*
 * Holds one album's name, folder path, cover path and cover URI; the photo list starts empty, and
 * while its reference is final, the list itself can be added to.
 */
package app.gallery.model;

import android.net.Uri;

import com.cymezo.gallery.model.Photo;

import java.util.ArrayList;

/** 一个相册：名称、所在目录、封面和其中的照片 */
public final class AlbumItem {
  public final String name;
  public final String folderPath;
  public final String coverImagePath;
  public final Uri cover;
  public final ArrayList<Photo> photos = new ArrayList<>();

  public AlbumItem(String name, String folderPath, String coverImagePath, Uri coverImageUri) {
    this.name = name;
    this.folderPath = folderPath;
    this.coverImagePath = coverImagePath;
    this.cover = coverImageUri;
  }
}
