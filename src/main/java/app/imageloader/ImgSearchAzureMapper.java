package app.imageloader;

import android.graphics.RectF;

import com.dorviria.mobile.domain.data.model.imagesearch.ImgSearchAzureData;
import com.dorviria.mobile.domain.data.model.imagesearch.ImgSearchAzureResultV2;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class ImgSearchAzureMapper {

  public ImgSearchAzureData toDomain(final Object input) {
    return mapResult((ImgSearchAzureResultV2.Result) input);
  }

  public ImgSearchAzureData mapResult(final ImgSearchAzureResultV2.Result input) {

    final List<ImgSearchAzureResultV2.Detection> detections = input.getDetections();

    // major detections first, at most three of them
    final Iterable<ImgSearchAzureResultV2.Detection> detectionList = kotlin.collections.CollectionsKt.take(kotlin.collections.CollectionsKt.sortedWith(detections == null ? kotlin.collections.CollectionsKt.emptyList() : detections, new Comparator() {
      @Override
      public int compare(Object first, Object second) {
        // Compares second against first, which gives descending order of is_major, so higher
        // values come first. compareValues ranks null lowest, so detections without the flag go
        // last, and the stable sort keeps input order among ties.
        return kotlin.comparisons.ComparisonsKt.compareValues(((ImgSearchAzureResultV2.Detection) second).is_major(), ((ImgSearchAzureResultV2.Detection) first).is_major());
      }
    }), 3);

    // The initial capacity is the iterable's size when it is a collection, otherwise 10.
    final List<RectF> rectList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(detectionList, 10));

    for (final ImgSearchAzureResultV2.Detection detection : detectionList) {
      final ImgSearchAzureResultV2.BBox bbox = detection.getBbox();
      // A missing box or coordinate counts as 0, so a detection with no bbox yields the empty
      // rectangle (0, 0, 0, 0).
      float height = 0.0F;
      Float x;
      float left;

      if (bbox != null && (x = bbox.getX()) != null) {
        left = x;
      } else {
        left = 0.0F;
      }

      final ImgSearchAzureResultV2.BBox topBox = detection.getBbox();
      Float y;
      float top;

      if (topBox != null && (y = topBox.getY()) != null) {
        top = y;
      } else {
        top = 0.0F;
      }

      final ImgSearchAzureResultV2.BBox widthBox = detection.getBbox();
      Float w;
      float width;

      if (widthBox != null && (w = widthBox.getW()) != null) {
        width = w;
      } else {
        width = 0.0F;
      }

      // The box is given as x, y, width and height, while RectF needs edges. For example, x=10,
      // y=20, w=30, h=40 gives left 10, top 20, right 40 and bottom 60.
      final float right = width + left;
      final ImgSearchAzureResultV2.BBox heightBox = detection.getBbox();

      if (heightBox != null) {
        final Float h = heightBox.getH();

        if (h != null) {
          height = h;
        }
      }

      rectList.add(new RectF(left, top, right, height + top));
    }

    final List<ImgSearchAzureResultV2.Content> contents = input.getContents();
    final Iterable<ImgSearchAzureResultV2.Content> contentList = contents == null ? kotlin.collections.CollectionsKt.emptyList() : contents;
    final List<ImgSearchAzureData.Category> categories = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(contentList, 10));

    for (final ImgSearchAzureResultV2.Content content : contentList) {
      String categoryId = content.getCategory_id();

      if (categoryId == null) {
        categoryId = "";
      }

      String category = content.getCategory();

      if (category == null) {
        category = "";
      }

      List products = content.getProducts();

      if (products == null) {
        products = kotlin.collections.CollectionsKt.emptyList();
      }

      final Iterable<ImgSearchAzureResultV2.Product> productList = products;
      final List<ImgSearchAzureData.Goods> goods = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(productList, 10));

      // Each product maps to a Goods by id alone; a missing id becomes an empty string, so the
      // entry is still kept.
      for (final ImgSearchAzureResultV2.Product product : productList) {
        final String productId = product.getProduct_id();
        goods.add(new ImgSearchAzureData.Goods(productId == null ? "" : productId));
      }

      categories.add(new ImgSearchAzureData.Category(categoryId, category, goods));
    }

    return new ImgSearchAzureData(rectList, categories);
  }
}
