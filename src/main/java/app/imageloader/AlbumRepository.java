/*
 * Declares album lookups by name and a suspending photo refresh that takes a coroutine
 * continuation.
 */
package app.imageloader;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface AlbumRepository {

  String getCurrentAlbumName();
  List<AlbumData> getAlbums();
  List getPhotosByAlbum(final String albumName);
  Object refreshPhotos(final Continuation continuation);
}
