/*
 * Holds upload metadata; HttpUploadTransport sends each field as a cvs-* form field and each
 * extras entry as an extra field.
 */
package net.zallario;

import java.util.HashMap;

public final class UploadParams
{
    public String appId;
    public String dataType;
    public String uid;
    public final HashMap extras = new HashMap();
}
