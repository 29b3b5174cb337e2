/*
 * Redirects WebView requests that target the legacy H5 and API hosts to the hosts configured for
 * the H5 site and API server, fetching them with OkHttp and returning the result as a
 * WebResourceResponse. interceptResource decides whether to handle a request and rewrites its URL
 * and its Referer and Origin headers through rewriteUrl. It copies cookies between the WebView
 * CookieManager and the fetch in both directions, and rewrites legacy host names inside HTML,
 * JavaScript and CSS bodies through rewriteHosts. HTML pages also get injectedScript, which
 * applies the same mapping to XHR and fetch calls at runtime. domainMap feeds both URL and body
 * rewriting, while the script keeps its own copy of the table.
 */
package com.belrarex.xfzmsz.utlis

import android.net.Uri
import com.belrarex.xfzmsz.Constants
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.CookieManager
import java.io.ByteArrayInputStream
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request

internal object HuaqianjiDomainMigration {
    // The new hosts (host[:port]) are those of the H5 site and the API server in the setting.
    private val newH5Host = Uri.parse(Constants.h5Url).host!!
    /**
     * encodedAuthority keeps any port of the configured URL, so a configured host:8443 is carried
     * into rewritten URLs and bodies.
     */
    private val newH5Authority = Uri.parse(Constants.h5Url).encodedAuthority!!
    private val newApiAuthority = Uri.parse(Constants.apiBaseUrl).encodedAuthority!!
    /**
     * Keys are lowercase because rewriteUrl lowercases the request host before the lookup.
     */
    private val domainMap = linkedMapOf(
        "cdn.h5.legacy-site.example" to newH5Authority,
        "h5.legacy-site.example" to newH5Authority,
        "cdn.api.legacy-site.example" to newApiAuthority,
        "api.legacy-site.example" to newApiAuthority,
    )

    /**
     * The lookarounds reject word characters, dots and hyphens on either side, so the pattern for
     * "h5.legacy-site.example" does not fire inside "cdn.h5.legacy-site.example", because a dot
     * precedes it there; Regex.escape makes the dots literal.
     */
    private val hostPatterns = domainMap.map { (oldHost, newHost) ->
        Regex("(?<![\\w.-])${Regex.escape(oldHost)}(?![\\w.-])", RegexOption.IGNORE_CASE) to newHost
    }

    private val client = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(20, TimeUnit.SECONDS)
        .build()

    /**
     * value is the requested URL; the result is null whenever the request is not handled here.
     */
    fun interceptResource(
        value: String,
        method: String = "GET",
        headers: Map<String, String> = emptyMap(),
    ): WebResourceResponse? {
        // No request body is passed in, so only GET requests can be forwarded.
        if (!method.equals("GET", ignoreCase = true)) return null

        val original = Uri.parse(value)
        if (!original.scheme.equals("https", true) && !original.scheme.equals("http", true)) {
            return null
        }

        // Lowercased so that it compares with newH5Host and the domainMap keys.
        val originalHost = original.host?.lowercase() ?: return null
        val targetUrl = rewriteUrl(value)
        val path = original.path.orEmpty().lowercase()
        // Requests already on the new H5 host are still fetched here when they look like scripts,
        // styles, pages or extensionless routes, so body rewriting and the injected script reach
        // them: "/app/Main.JS" and "/home" qualify, "/logo.png" does not.
        val isEntrypoint =
            originalHost == newH5Host && (
                path.endsWith(".js") || path.endsWith(".css") || path.endsWith(".html") ||
                    !path.substringAfterLast('/').contains('.')
                )
        // Neither migrated nor an entry point, so it is left unhandled.
        if (targetUrl == value && !isEntrypoint) return null

        return try {
            val request = Request.Builder()
                .url(targetUrl)
                .apply {
                    for ((key, headerValue) in headers) {
                        // OkHttp sets Host from targetUrl, and leaving Accept-Encoding to OkHttp
                        // makes it decompress the body itself, which the text rewriting below
                        // relies on.
                        if (key.equals("host", true) || key.equals("accept-encoding", true)) continue
                        header(
                            key,
                            if (key.equals("referer", true) || key.equals("origin", true)) {
                                // A Referer or Origin naming a legacy host is moved to the new
                                // host as well.
                                rewriteUrl(headerValue)
                            } else {
                                headerValue
                            },
                        )
                    }
                    // Cookies are read for targetUrl, meaning the new host; blank values are not
                    // sent.
                    CookieManager.getInstance().getCookie(targetUrl)?.takeIf { it.isNotBlank() }?.let {
                        header("Cookie", it)
                    }
                }
                .build()

            client.newCall(request).execute().use { response ->
                if (response.code !in 200..299) return null
                // Stores cookies under targetUrl so that later WebView loads and interceptions
                // send them.
                response.headers.values("Set-Cookie").forEach { cookie ->
                    CookieManager.getInstance().setCookie(targetUrl, cookie)
                }
                val body = response.body ?: return null
                val mediaType = body.contentType()
                // Parameters are dropped, so "text/html; charset=gbk" becomes "text/html"; with no
                // Content-Type the body is passed on unchanged as octet-stream.
                val mimeType = mediaType?.let { "${it.type}/${it.subtype}" } ?: "application/octet-stream"
                // The same charset is used to re-encode the rewritten text and is reported to the
                // WebView.
                val charset = mediaType?.charset(Charsets.UTF_8) ?: Charsets.UTF_8
                val shouldRewrite = mimeType == "text/html" || mimeType.contains("javascript") || mimeType == "text/css"
                val bytes = if (shouldRewrite) {
                    var text = rewriteHosts(body.string())
                    if (mimeType == "text/html") {
                        // Matches "<head>" or "<head ...>" but not "<header>"; the script goes
                        // right after that tag so it runs before the page's own head scripts, or
                        // it is prepended when no head tag exists.
                        val head = Regex("<head(?:\\s[^>]*)?>", RegexOption.IGNORE_CASE).find(text)
                        text = head?.let {
                            text.substring(0, it.range.last + 1) + injectedScript + text.substring(it.range.last + 1)
                        } ?: (injectedScript + text)
                    }
                    text.toByteArray(charset)
                } else {
                    body.bytes()
                }
                // Multi-valued headers are joined into one value with ", ".
                val headers = response.headers.toMultimap()
                    .mapValues { (_, values) -> values.joinToString(", ") }
                    .toMutableMap()
                // The body is handed over decoded and possibly resized, so these headers would
                // misdescribe it; the keys are collected into a list before removal.
                headers.keys.filter {
                    it.equals("content-length", true) || it.equals("content-encoding", true)
                }.forEach(headers::remove)
                WebResourceResponse(
                    mimeType,
                    charset.name(),
                    response.code,
                    response.message.ifBlank { "OK" },
                    headers,
                    ByteArrayInputStream(bytes),
                )
            }
        } catch (e: Exception) {
            // Network, timeout and decoding failures all yield null.
            null
        }
    }

    /**
     * URLs that are not http(s), or whose host is not in domainMap, come back unchanged. An
     * explicit port is kept only when the new authority has none: with a port-less new authority,
     * ":8080" on the old URL survives. Path, query and fragment are kept by buildUpon.
     */
    fun rewriteUrl(value: String): String {
        val uri = Uri.parse(value)
        if (!uri.scheme.equals("https", true) && !uri.scheme.equals("http", true)) return value
        val newHost = domainMap[uri.host?.lowercase()] ?: return value
        val authority = newHost + if (uri.port >= 0 && !newHost.contains(':')) ":${uri.port}" else ""
        return uri.buildUpon().encodedAuthority(authority).build().toString()
    }

    /**
     * Replaces every case-insensitive occurrence of each legacy host in the text, including inside
     * URLs in script strings.
     */
    private fun rewriteHosts(text: String): String {
        var result = text
        for ((regex, replacement) in hostPatterns) {
            result = regex.replace(result, replacement)
        }
        return result
    }

    // Injected into HTML pages so that XHR and fetch calls to the old hosts are redirected at runtime
    private val injectedScript = """
        <script>(function(){
          if(window.__hqjDomainsInstalled)return;
          window.__hqjDomainsInstalled=true;
          var hosts={'h5.legacy-site.example':'$newH5Authority','cdn.h5.legacy-site.example':'$newH5Authority',
            'api.legacy-site.example':'$newApiAuthority','cdn.api.legacy-site.example':'$newApiAuthority'};
          function rewrite(value){try{var u=new URL(String(value),location.href);if(hosts[u.hostname]){u.host=hosts[u.hostname];return u.href;}}catch(e){}return value;}
          var open=XMLHttpRequest.prototype.open;
          XMLHttpRequest.prototype.open=function(){var args=Array.prototype.slice.call(arguments);args[1]=rewrite(args[1]);return open.apply(this,args);};
          if(window.fetch){var fetch=window.fetch;window.fetch=function(input,options){
            if(typeof input==='string'||input instanceof URL)input=rewrite(input);
            else if(input instanceof Request){var next=rewrite(input.url);if(next!==input.url)input=new Request(next,input);}
            return fetch.call(this,input,options);
          };}
        })();</script>
    """.trimIndent()
}
