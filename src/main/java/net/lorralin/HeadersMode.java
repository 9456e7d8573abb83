/*
 * Names the kinds of header block a headers callback can report, three SPDY forms and one HTTP/2
 * form.
 */
package net.lorralin;

public enum HeadersMode {
    SPDY_SYN_STREAM,
    SPDY_REPLY,
    SPDY_HEADERS,
    HTTP_20_HEADERS;
}
