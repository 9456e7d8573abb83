/*
 * Reads a SKU's room.xml under a root directory and collects the image paths listed for that SKU.
 * The constructor parses eagerly through parse2, which walks every skus element, picks each sku
 * child whose guid attribute matches, and fills a RoomData from that child's image elements. The
 * getters only read that RoomData afterwards, and every path is resolved against the same root.
 */
package app.sku;

import app.cache.ExceptionUtils;
import app.cache.FileUtils;
import app.cache.Logger;
import app.io.Closeables;
import app.sku2.SkuMetadata;

import java.io.FileInputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public final class RoomXmlParser {
    /**
     * Parsed image paths. The string fields stay empty when room.xml has no matching image, and
     * itemThumbnails maps an item GUID to its resolved path.
     */
    public static final class RoomData {
        public String menuPath = "";
        public String menuPopupPath = "";
        public String skuThumbnailPath = "";
        public final Map itemThumbnails = new HashMap();

        public RoomData() {
        }
    }

    public final RoomData roomData;

    public RoomXmlParser(SkuMetadata sku, String root) {
        roomData = parse2(sku, root);
    }

    public static RoomData parse2(SkuMetadata sku, String root) {
        final RoomData roomData = new RoomData();
        FileInputStream fileInputStream = null;
        try {
            final String path = resolvePath(root, "room.xml");
            fileInputStream = new FileInputStream(path);
            final DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // Entity expansion and external entities are switched off, so content referenced from
            // outside the file is not pulled in. A parser that lacks those features still runs
            // with only the expansion setting.
            factory.setExpandEntityReferences(false);
            try {
                factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (ParserConfigurationException ignored) {
                // features not supported by this parser
            }
            final Document doc = factory.newDocumentBuilder().parse(fileInputStream);
            doc.getDocumentElement().normalize();
            final NodeList skusList = doc.getElementsByTagName("skus");
            // Every skus element is searched, not just the first, so a SKU listed under several of
            // them collects images from each.
            for (int i = 0, size = skusList.getLength(); i < size; i++) {
                final NodeList skuList = skusList.item(i).getChildNodes();
                for (int j = 0, size2 = skuList.getLength(); j < size2; j++) {
                    final Node skuNode = skuList.item(j);
                    // Only direct children are examined, and the node-type test skips text and
                    // comment nodes between elements.
                    if (skuNode.getNodeType() == Node.ELEMENT_NODE && skuNode.getNodeName().equals("sku")) {
                        final Element skuElement = (Element) skuNode;
                        if (skuElement.getAttribute("guid").equals(sku.getSkuGuid())) {
                            final NodeList nodes = skuElement.getChildNodes();
                            for (int k = 0, size1 = nodes.getLength(); k < size1; k++) {
                                final Node node = nodes.item(k);
                                // Non-element nodes have names such as #text, which never equal
                                // image, so the cast below only ever meets elements.
                                if (node.getNodeName().equals("image")) {
                                    final Element elem = (Element) node;
                                    final String name = elem.getAttribute("name");
                                    final String elemPath = resolvePath(root, elem.getAttribute("path"));
                                    // A later image with the same name overwrites an earlier one,
                                    // and unknown names are ignored.
                                    switch (name) {
                                        case "menu":
                                            roomData.menuPath = elemPath;
                                            break;
                                        case "menu_popup_n":
                                            roomData.menuPopupPath = elemPath;
                                            break;
                                        case "sku_thumbnail":
                                            roomData.skuThumbnailPath = elemPath;
                                            break;
                                        case "item_thumbnail":
                                            // item_thumbnail entries are keyed by item_guid; when
                                            // an item GUID repeats, the last path is kept.
                                            final String itemGuid = elem.getAttribute("item_guid");
                                            roomData.itemThumbnails.put(itemGuid, elemPath);
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Throwable t) {
            // Any failure, from a missing file to malformed XML, is logged and rethrown as a
            // runtime exception, so the constructor fails instead of leaving partly filled data.
            Logger.error("RoomXmlParer", "parseFeatureRoomXml failed", t);
            throw ExceptionUtils.asRuntimeException(t);
        } finally {
            // Runs after both success and failure; it receives null when the FileInputStream
            // constructor threw.
            Closeables.closeQuietly(fileInputStream);
        }
        return roomData;
    }

    /**
     * Joins the base from FileUtils.appendSeparator with the relative path. It is used for
     * room.xml itself and for every image path attribute.
     */
    public static String resolvePath(String basePath, String path) {
        return FileUtils.appendSeparator(basePath) + path;
    }

    public String getMenuPath() {
        return roomData.menuPath;
    }

    /**
     * Returns an empty string rather than null for an unknown item GUID.
     */
    public String getItemThumbnail(String itemGUID) {
        return roomData.itemThumbnails.containsKey(itemGUID) ? (String) roomData.itemThumbnails.get(itemGUID) : "";
    }

    public String getMenuPopupPath() {
        return roomData.menuPopupPath;
    }

    public String getSkuThumbnailPath() {
        return roomData.skuThumbnailPath;
    }
}
