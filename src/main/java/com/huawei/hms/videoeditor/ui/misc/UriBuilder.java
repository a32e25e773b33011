/*
 * Splits a java.net.URI into editable parts and joins them back into a string. Most parts are held
 * twice: in the raw encoded form taken from the URI and in a decoded form. assemble writes the
 * encoded form when it is non-null and otherwise encodes the decoded value with the stored
 * charset. Because the constructor fills the encoded fields, edited segments or parameters appear
 * only after those fields are cleared. setPathSegments clears them for the path, and normalizePath
 * clears every one for a rooted URI. toString just calls assemble.
 */
package com.huawei.hms.videoeditor.ui.misc;

import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public final class UriBuilder {

    /**
     * QUERY_PARAM_SEPARATORS ends a parameter name at '&' or '='.
     */
    public static final BitSet QUERY_PARAM_SEPARATORS;
    /**
     * QUERY_VALUE_SEPARATORS ends a value only at '&', so a value may itself contain '='.
     */
    public static final BitSet QUERY_VALUE_SEPARATORS;
    public static final BitSet PATH_SEPARATORS;

    public String scheme;
    /**
     * When non-null, assemble copies this verbatim after the scheme and skips the authority, path
     * and query fields entirely.
     */
    public String encodedSchemeSpecificPart;
    public String encodedAuthority;
    public String host;
    /**
     * A value of -1 means no port, which is what URI.getPort returns. assemble writes the port
     * only when it is zero or more.
     */
    public int port;
    public String encodedUserInfo;
    public String userInfo;
    public List<String> pathSegments;
    /**
     * True when the raw path is null or lacks a leading '/'. It decides the first slash in
     * assemble and stops normalizePath right after the scheme.
     */
    public boolean pathRootless;
    public String encodedPath;
    /**
     * Holds decoded QueryParameter pairs, read back as NameValuePair. It is null when the URI had
     * no query.
     */
    public ArrayList queryParams;
    public String encodedQuery;
    public String encodedFragment;
    public String fragment;
    public Charset charset;

    static {
        // The sets hold character codes: 38 is '&', 61 is '=' and 47 is '/'.
        BitSet bitSet = new BitSet(256);
        QUERY_PARAM_SEPARATORS = bitSet;
        bitSet.set(38);
        bitSet.set(61);
        BitSet bitSet2 = new BitSet(256);
        QUERY_VALUE_SEPARATORS = bitSet2;
        bitSet2.set(38);
        BitSet bitSet3 = new BitSet(256);
        PATH_SEPARATORS = bitSet3;
        bitSet3.set(47);
    }

    /**
     * The String is parsed by java.net.URI, so bad syntax throws here. The charset defaults to
     * UTF-8.
     */
    public UriBuilder(String str) throws URISyntaxException {
        this(new URI(str), StandardCharsets.UTF_8);
    }

    public UriBuilder(URI uri) {
        this(uri, StandardCharsets.UTF_8);
    }

    /**
     * Writes the scheme, then either the scheme-specific part or the authority, path and query,
     * then the fragment. Each piece prefers its encoded field.
     */
    public final String assemble() {
        StringBuilder sb = new StringBuilder();
        if (this.scheme != null) {
            sb.append(this.scheme).append(':');
        }
        String str = this.encodedSchemeSpecificPart;
        if (str != null) {
            sb.append(str);
        } else {
            boolean authoritySpecified;
            String str2 = this.encodedAuthority;
            if (str2 != null) {
                sb.append("//").append(this.encodedAuthority);
                authoritySpecified = true;
            } else if (this.host != null) {
                sb.append("//");
                String str3 = this.encodedUserInfo;
                if (str3 != null) {
                    sb.append(str3).append("@");
                } else {
                    String str4 = this.userInfo;
                    if (str4 != null) {
                        // User info is split at the first ':' so the colon stays literal while
                        // each side is encoded separately, e.g. "a b:c" gives encode("a b"), ':'
                        // and encode("c").
                        int indexOf = str4.indexOf(58);
                        if (indexOf != -1) {
                            String str5 = this.userInfo;
                            Charset charset = this.charset;
                            UrlCodec.appendEncoded(sb, str5.substring(0, indexOf), charset);
                            sb.append(':');
                            UrlCodec.appendEncoded(sb, this.userInfo.substring(indexOf + 1), charset);
                        } else {
                            UrlCodec.appendEncoded(sb, this.userInfo, this.charset);
                        }
                        sb.append("@");
                    }
                }
                // IPv6 hosts are stored without brackets, so they are restored here. Other hosts
                // are encoded with SAFE_CHARS.
                if (IpAddresses.isIpv6Address(this.host)) {
                    String str6 = this.host;
                    sb.append("[").append(str6).append("]");
                } else {
                    String str7 = this.host;
                    Charset charset2 = this.charset;
                    StringBuilder hostBuilder = new StringBuilder();
                    UrlCodec.appendEncodedWith(hostBuilder, str7, charset2, UrlCodec.SAFE_CHARS, false);
                    sb.append(hostBuilder.toString());
                }
                if (this.port >= 0) {
                    sb.append(":").append(this.port);
                }
                authoritySpecified = true;
            } else {
                authoritySpecified = false;
            }
            String str8 = this.encodedPath;
            if (str8 != null) {
                // A relative encoded path after an authority needs a separating slash, e.g. host
                // "h" with path "p" gives "//h/p". An empty path gets none.
                boolean z = authoritySpecified && str8.length() != 0 && !this.encodedPath.startsWith("/");
                if (z) {
                    sb.append('/');
                }
                sb.append(this.encodedPath);
            } else {
                List<String> list = this.pathSegments;
                if (list != null) {
                    Charset charset3 = this.charset;
                    // a rootless path without authority gets no leading slash
                    boolean z2 = !authoritySpecified && this.pathRootless;
                    int index = 0;
                    for (String str9 : list) {
                        // Each segment gets a leading '/' except the first one of a rootless path
                        // without authority, e.g. ["a","b"] becomes "a/b" or "/a/b".
                        if (index > 0 || !z2) {
                            sb.append('/');
                        }
                        UrlCodec.appendEncoded(sb, str9, charset3);
                        index++;
                    }
                }
            }
            String str10 = this.encodedQuery;
            if (str10 != null) {
                sb.append("?").append(str10);
            } else {
                List<NameValuePair> params = this.queryParams;
                // An empty parameter list writes no '?'. Pairs are joined by '&', and '=' appears
                // only for non-null values, e.g. (q,"x"),(f,null) gives "q=x&f".
                if (params != null && !params.isEmpty()) {
                    sb.append("?");
                    Charset charset4 = this.charset;
                    int index = 0;
                    for (NameValuePair pair : params) {
                        if (index > 0) {
                            sb.append('&');
                        }
                        String name = pair.getName();
                        BitSet safeChars = UrlCodec.SAFE_CHARS;
                        UrlCodec.appendEncodedWith(sb, name, charset4, safeChars, false);
                        if (pair.getValue() != null) {
                            sb.append('=');
                            UrlCodec.appendEncodedWith(sb, pair.getValue(), charset4, safeChars, false);
                        }
                        index++;
                    }
                }
            }
        }
        // The raw fragment wins. Otherwise the decoded fragment is encoded with the charset.
        if (this.encodedFragment != null) {
            sb.append("#").append(this.encodedFragment);
        } else {
            String str11 = this.fragment;
            if (str11 != null) {
                sb.append("#");
                UrlCodec.appendEncoded(sb, str11, this.charset);
            }
        }
        return sb.toString();
    }

    /**
     * The scheme always passes through CollectionsBase.normalize. A rootless path leaves
     * everything else untouched.
     */
    public final void normalizePath() {
        String str = this.scheme;
        if (str != null) {
            this.scheme = CollectionsBase.normalize(str);
        }
        if (this.pathRootless) {
            return;
        }
        // Clearing every encoded form makes assemble rebuild the authority, path, query and
        // fragment from the decoded fields, so the normalized segments are actually written.
        this.encodedSchemeSpecificPart = null;
        this.encodedAuthority = null;
        this.encodedUserInfo = null;
        this.encodedPath = null;
        this.encodedQuery = null;
        this.encodedFragment = null;
        String str2 = this.host;
        if (str2 != null) {
            this.host = CollectionsBase.normalize(str2);
        }
        List<String> list = this.pathSegments;
        if (list != null) {
            if (!list.isEmpty()) {
                LinkedList<String> linkedList = new LinkedList<>();
                // Drops empty and "." segments and lets ".." remove the previous kept segment. At
                // the root it is ignored. E.g. ["a","",".","b","..","c"] becomes ["a","c"].
                for (String str3 : this.pathSegments) {
                    if (!str3.isEmpty() && !".".equals(str3)) {
                        if ("..".equals(str3)) {
                            if (!linkedList.isEmpty()) {
                                linkedList.removeLast();
                            }
                        } else {
                            linkedList.addLast(str3);
                        }
                    }
                }
                // A trailing empty segment is restored so a trailing slash survives, e.g.
                // ["a","b",""] becomes ["a","b",""] and assembles as "/a/b/".
                if (!this.pathSegments.isEmpty() && this.pathSegments.get(this.pathSegments.size() - 1).isEmpty()) {
                    linkedList.addLast("");
                }
                this.pathSegments = linkedList;
            } else {
                // An empty path becomes [""], which assemble writes as a single "/".
                this.pathSegments = Collections.singletonList("");
            }
        }
    }

    /**
     * No arguments clears the path. Otherwise the values are copied into a mutable list. The
     * encoded path and scheme-specific part are dropped so the segments are used, and pathRootless
     * is reset so output starts with '/'.
     */
    public final void setPathSegments(String... strArr) {
        List<String> asList = Arrays.asList(strArr);
        if (asList == null || asList.isEmpty()) {
            asList = null;
        }
        this.pathSegments = asList != null ? new ArrayList<>(asList) : null;
        this.encodedSchemeSpecificPart = null;
        this.encodedPath = null;
        this.pathRootless = false;
    }

    @Override
    public final String toString() {
        return assemble();
    }

    public UriBuilder(URI uri, Charset charset) {
        this.scheme = uri.getScheme();
        this.encodedSchemeSpecificPart = uri.getRawSchemeSpecificPart();
        this.encodedAuthority = uri.getRawAuthority();
        // URI.getHost returns IPv6 literals in brackets. They are removed only when the inner text
        // passes IpAddresses.isIpv6Address.
        String host = uri.getHost();
        if (host != null && host.startsWith("[") && host.endsWith("]")) {
            String substring = host.substring(1, host.length() - 1);
            if (IpAddresses.isIpv6Address(substring)) {
                host = host.substring(1, host.length() - 1);
            }
        }
        this.host = host;
        this.port = uri.getPort();
        this.encodedUserInfo = uri.getRawUserInfo();
        this.userInfo = uri.getUserInfo();
        // A null host with an authority present means URI did not parse it as server-based. The
        // authority is then re-parsed and decoded here.
        if (this.encodedAuthority != null && this.host == null) {
            try {
                UriAuthority authority = UriAuthority.parse(this.encodedAuthority, new Tokenizer.ParseContext(0, this.encodedAuthority.length()));
                HostPort hostPort = authority.hostPort;
                this.encodedUserInfo = authority.userInfo;
                this.userInfo = UrlCodec.decode(authority.userInfo, charset);
                this.host = UrlCodec.decode(hostPort.name, charset);
                this.port = hostPort.port;
            } catch (URISyntaxException ignored) {
                // an unparsable authority leaves the values taken from the URI
            }
        }
        this.encodedPath = uri.getRawPath();
        String rawPath = uri.getRawPath();
        ArrayList<String> segments;
        if (rawPath == null) {
            segments = null;
        } else {
            // One leading '/' is skipped before splitting on '/', so "/a//b/" gives "a","","b",""
            // and an empty raw path gives no segments. Each part is then decoded.
            Tokenizer.ParseContext cursor = new SimpleParseContext(0, rawPath.length());
            List<String> parts;
            if (!cursor.atEnd()) {
                BitSet separators = PATH_SEPARATORS;
                if (separators.get(rawPath.charAt(cursor.pos))) {
                    cursor.updatePos(cursor.pos + 1);
                }
                ArrayList<String> split = new ArrayList<>();
                StringBuilder builder = new StringBuilder();
                while (!cursor.atEnd()) {
                    char charAt = rawPath.charAt(cursor.pos);
                    if (separators.get(charAt)) {
                        split.add(builder.toString());
                        builder.setLength(0);
                    } else {
                        builder.append(charAt);
                    }
                    cursor.updatePos(cursor.pos + 1);
                }
                split.add(builder.toString());
                parts = split;
            } else {
                parts = new ArrayList<>(0);
            }
            segments = new ArrayList<>(parts.size());
            for (String part : parts) {
                segments.add(UrlCodec.decode(part, charset));
            }
        }
        this.pathSegments = segments;
        this.pathRootless = uri.getRawPath() == null || !uri.getRawPath().startsWith("/");
        this.encodedQuery = uri.getRawQuery();
        String rawQuery = uri.getRawQuery();
        ArrayList params = null;
        if (rawQuery != null) {
            // Each name runs to '&' or '='. After '=' a value runs to the next '&', which is
            // consumed. E.g. "a=1=2&b&=x" gives (a,"1=2"), (b,null), and the pair "=x" is dropped
            // because its name is empty.
            Tokenizer.ParseContext cursor = new SimpleParseContext(0, rawQuery.length());
            params = new ArrayList<>();
            while (!cursor.atEnd()) {
                String name = Tokenizer.parseToken(rawQuery, cursor, QUERY_PARAM_SEPARATORS);
                String value;
                if (!cursor.atEnd()) {
                    char charAt = rawQuery.charAt(cursor.pos);
                    cursor.updatePos(cursor.pos + 1);
                    if (charAt == '=') {
                        value = Tokenizer.parseToken(rawQuery, cursor, QUERY_VALUE_SEPARATORS);
                        if (!cursor.atEnd()) {
                            cursor.updatePos(cursor.pos + 1);
                        }
                    } else {
                        value = null;
                    }
                } else {
                    value = null;
                }
                if (!name.isEmpty()) {
                    params.add(new QueryParameter(UrlCodec.decode(name, charset), UrlCodec.decode(value, charset)));
                }
            }
        }
        this.queryParams = params;
        // Both the raw and the decoded fragment are kept. assemble uses the raw one while it is
        // set.
        this.encodedFragment = uri.getRawFragment();
        this.fragment = uri.getFragment();
        this.charset = charset;
    }
}
