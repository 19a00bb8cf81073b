/*
 * Builds a lookup table from MIME type strings to a single file extension each, written without a
 * leading dot. Callers read the public static map directly, and get returns null for any type not
 * listed.
 */
package app.driver;

import java.util.HashMap;

/**
 * Maps standard mime types to file extensions
 */
public class MimeExtensionMap {

    /**
     * Keys match only as exact strings, so case must agree and parameters must be stripped first:
     * "image/png" finds "png", but "IMAGE/PNG" or "text/plain; charset=utf-8" find nothing.
     */
    public static HashMap<String, String> mimeToExtension;

    static {
        // The static block runs during class initialization, so the map is filled before any code
        // can read the field.
        mimeToExtension = new HashMap<>();
        mimeToExtension.put("image/pict","pct");
        mimeToExtension.put("image/x-portable-graymap","pgm");
        mimeToExtension.put("application/atom+xml","atom");
        mimeToExtension.put("application/voicexml+xml","vxml");
        mimeToExtension.put("application/x-csh","csh");
        mimeToExtension.put("application/vnd.mozilla.xul+xml","xul");
        // A type with several usual extensions keeps only one here; a lookup of audio/midi returns
        // "kar".
        mimeToExtension.put("audio/midi","kar");
        mimeToExtension.put("application/x-troff","roff");
        mimeToExtension.put("application/x-shockwave-flash","swf");
        mimeToExtension.put("video/x-msvideo","avi");
        mimeToExtension.put("image/x-portable-bitmap","pbm");
        mimeToExtension.put("text/sgml","sgml");
        mimeToExtension.put("application/x-ustar","ustar");
        mimeToExtension.put("image/x-rgb","rgb");
        mimeToExtension.put("application/vnd.ms-excel","xls");
        // MP4 audio in this form yields "m4p".
        mimeToExtension.put("audio/mp4a-latm","m4p");
        mimeToExtension.put("application/x-futuresplash","spl");
        mimeToExtension.put("application/x-sv4cpio","sv4cpio");
        mimeToExtension.put("application/xml-dtd","dtd");
        mimeToExtension.put("application/x-troff-man","man");
        mimeToExtension.put("application/pdf","pdf");
        mimeToExtension.put("application/vnd.wap.wmlc","wmlc");
        // This video playlist type yields "m4u", while audio/x-mpegurl further down yields "m3u".
        mimeToExtension.put("video/vnd.mpegurl","m4u");
        mimeToExtension.put("application/x-netcdf","nc");
        mimeToExtension.put("application/x-tcl","tcl");
        mimeToExtension.put("application/mathml+xml","mathml");
        // HTML yields the three-letter "htm", not "html".
        mimeToExtension.put("text/html","htm");
        mimeToExtension.put("application/x-hdf","hdf");
        mimeToExtension.put("application/x-texinfo","texinfo");
        mimeToExtension.put("image/x-xpixmap","xpm");
        mimeToExtension.put("application/smil","smil");
        mimeToExtension.put("text/css","css");
        // QuickTime video yields "qt", and the separate image/x-quicktime key yields "qtif".
        mimeToExtension.put("video/quicktime","qt");
        // Calendar data yields "ifb" rather than "ics".
        mimeToExtension.put("text/calendar","ifb");
        mimeToExtension.put("video/mp4","mp4");
        // Generic XML yields "xsl", while XSLT has its own key, application/xslt+xml, yielding
        // "xslt".
        mimeToExtension.put("application/xml","xsl");
        mimeToExtension.put("application/x-sh","sh");
        mimeToExtension.put("image/cgm","cgm");
        mimeToExtension.put("video/webm","webm");
        mimeToExtension.put("image/bmp","bmp");
        mimeToExtension.put("application/x-troff-ms","ms");
        mimeToExtension.put("image/vnd.djvu","djvu");
        mimeToExtension.put("application/x-wais-source","src");
        // PostScript yields "eps".
        mimeToExtension.put("application/postscript","eps");
        mimeToExtension.put("application/xhtml+xml","xhtml");
        mimeToExtension.put("video/x-m4v","m4v");
        mimeToExtension.put("model/vrml","wrl");
        mimeToExtension.put("image/x-cmu-raster","ras");
        mimeToExtension.put("application/x-troff-me","me");
        mimeToExtension.put("image/x-quicktime","qtif");
        mimeToExtension.put("audio/basic","snd");
        mimeToExtension.put("application/x-dvi","dvi");
        mimeToExtension.put("application/x-latex","latex");
        mimeToExtension.put("application/mac-compactpro","cpt");
        mimeToExtension.put("video/3gpp","3gp");
        mimeToExtension.put("video/ogv","ogv");
        mimeToExtension.put("application/x-chess-pgn","pgn");
        mimeToExtension.put("application/vnd.ms-powerpoint","ppt");
        mimeToExtension.put("application/mac-binhex40","hqx");
        mimeToExtension.put("image/jp2","jp2");
        mimeToExtension.put("application/x-tex","tex");
        // MPEG video yields the four-letter "mpeg", and TIFF yields "tiff"; neither shorter
        // spelling appears as a value.
        mimeToExtension.put("video/mpeg","mpeg");
        mimeToExtension.put("image/tiff","tiff");
        mimeToExtension.put("application/x-stuffit","sit");
        mimeToExtension.put("application/zip","zip");
        mimeToExtension.put("application/oda","oda");
        mimeToExtension.put("application/vnd.wap.wbxml","wbxml");
        mimeToExtension.put("application/xslt+xml","xslt");
        mimeToExtension.put("application/x-gtar","gtar");
        mimeToExtension.put("image/ief","ief");
        mimeToExtension.put("text/tab-separated-values","tsv");
        mimeToExtension.put("x-conference/x-cooltalk","ice");
        mimeToExtension.put("image/gif","gif");
        mimeToExtension.put("application/srgs","gram");
        mimeToExtension.put("image/x-xbitmap","xbm");
        mimeToExtension.put("application/x-cdlink","vcd");
        mimeToExtension.put("application/andrew-inset","ez");
        mimeToExtension.put("application/vnd.rn-realmedia","rm");
        mimeToExtension.put("application/srgs+xml","grxml");
        mimeToExtension.put("audio/x-wav","wav");
        // AIFF audio yields "aifc".
        mimeToExtension.put("audio/x-aiff","aifc");
        mimeToExtension.put("text/rtf","rtf");
        mimeToExtension.put("text/x-setext","etx");
        mimeToExtension.put("application/msword","doc");
        // Only the x-javascript form is a key, so application/javascript or text/javascript return
        // null.
        mimeToExtension.put("application/x-javascript","js");
        mimeToExtension.put("application/rdf+xml","rdf");
        mimeToExtension.put("application/x-sv4crc","sv4crc");
        mimeToExtension.put("application/x-java-jnlp-file","jnlp");
        // MPEG audio yields "mp3", and JPEG further down yields "jpg".
        mimeToExtension.put("audio/mpeg","mp3");
        mimeToExtension.put("video/x-ms-wmv","wmv");
        mimeToExtension.put("application/x-bcpio","bcpio");
        mimeToExtension.put("application/x-koan","skt");
        mimeToExtension.put("image/x-portable-pixmap","ppm");
        mimeToExtension.put("image/x-macpaint","pntg");
        mimeToExtension.put("chemical/x-pdb","pdb");
        mimeToExtension.put("text/vnd.wap.wml","wml");
        mimeToExtension.put("application/vnd.wap.wmlscriptc","wmlsc");
        mimeToExtension.put("application/vnd.mif","mif");
        mimeToExtension.put("model/iges","iges");
        mimeToExtension.put("text/richtext","rtx");
        mimeToExtension.put("image/vnd.wap.wbmp","wbmp");
        mimeToExtension.put("model/mesh","mesh");
        mimeToExtension.put("audio/x-mpegurl","m3u");
        mimeToExtension.put("image/jpeg","jpg");
        mimeToExtension.put("application/ogg","ogg");
        mimeToExtension.put("image/x-icon","ico");
        mimeToExtension.put("image/svg+xml","svg");
        mimeToExtension.put("application/x-shar","shar");
        mimeToExtension.put("video/x-flv","flv");
        mimeToExtension.put("application/x-director","dcr");
        mimeToExtension.put("audio/x-pn-realaudio","ra");
        mimeToExtension.put("text/plain","txt");
        mimeToExtension.put("application/x-gzip","gz");
        mimeToExtension.put("image/png","png");
        mimeToExtension.put("chemical/x-xyz","xyz");
        mimeToExtension.put("image/x-xwindowdump","xwd");
        mimeToExtension.put("application/x-cpio","cpio");
        mimeToExtension.put("video/x-sgi-movie","movie");
        mimeToExtension.put("application/vnd.android.package-archive","apk");
        mimeToExtension.put("application/x-tar","tar");
        mimeToExtension.put("video/x-dv","dv");
        mimeToExtension.put("text/vnd.wap.wmlscript","wmls");
        mimeToExtension.put("image/x-portable-anymap","pnm");
        // Adding a type means adding another put here; putting an existing key again replaces its
        // earlier extension.
        mimeToExtension.put("text/x-lua","lua");
    }
}
