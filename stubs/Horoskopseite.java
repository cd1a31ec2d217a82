// Stand-in for the horoscope site that the addresses in Einstellung and Einstellung1 name, which
// can't be reached here. It takes requests as a proxy does (request line in absolute form), so the
// addresses stay unchanged and the JVM's http.proxyHost/http.proxyPort point them at this machine.
// It composes each day's three sections from sign, date and section, in the shape that
// MainActivity cuts, and sends them as ISO-8859-1.
// Start: java stubs/Horoskopseite.java 8080
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Horoskopseite {

	/** Sign paths as Einstellung writes them, in the order of its spinner. */
	private static final String[] PFADE = {"widder", "stier", "zwillinge", "krebs", "loewe", "jungfrau",
		"waage", "skorpion", "schuetze", "steinbock", "wassermann", "fische"};
	private static final String[] NAMEN = {"Widder", "Stier", "Zwillinge", "Krebs", "Löwe", "Jungfrau",
		"Waage", "Skorpion", "Schütze", "Steinbock", "Wassermann", "Fische"};
	private static final String[] MONATE = {"Januar", "Februar", "März", "April", "Mai", "Juni", "Juli",
		"August", "September", "Oktober", "November", "Dezember"};
	/** The three sections in the order MainActivity shows them. */
	private static final String[] BEREICHE = {"Liebe &amp; Partnerschaft", "Karriere &amp; Beruf",
		"Gesundheit &amp; Wohlbefinden"};
	private static final String[] PLANETEN = {"Der Mond", "Die Venus", "Der Mars", "Der Merkur",
		"Der Jupiter", "Der Saturn"};
	private static final String[][] LAGEN = {
		{"stärkt Ihre Gefühle", "bringt frischen Schwung in Ihre Beziehung", "lässt alte Missverständnisse verblassen"},
		{"fördert Ihre Ideen", "öffnet die Tür für ein wichtiges Gespräch", "verlangt Geduld bei Verhandlungen"},
		{"schenkt Ihnen neue Kraft", "mahnt zu mehr Schlaf", "macht Lust auf Bewegung an der frischen Luft"}};
	private static final String[][] RATSCHLAEGE = {
		{"Zeigen Sie offen, was Sie fühlen.", "Ein Abend zu zweit tut gut.", "Hören Sie genau zu."},
		{"Planen Sie den nächsten Schritt in Ruhe.", "Vertrauen Sie auf Ihre Erfahrung.", "Nehmen Sie Hilfe an."},
		{"Gönnen Sie Ihren Füßen eine Pause.", "Trinken Sie genug Wasser.", "Ein Spaziergang klärt den Kopf."}};

	/** Sign path, then day 01-31, then month 01-12, as Einstellung builds the address. */
	private static final Pattern ADRESSE =
		Pattern.compile("/tageshoroskope/([a-z]+)/(0[1-9]|[12][0-9]|3[01])(0[1-9]|1[0-2])");

	public static HttpServer starte(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", Horoskopseite::antworte);
		server.start();
		return server;
	}

	private static void antworte(HttpExchange austausch) throws IOException {
		Matcher m = ADRESSE.matcher(austausch.getRequestURI().getPath());
		int zeichen = m.matches() ? Arrays.asList(PFADE).indexOf(m.group(1)) : -1;
		String seite = zeichen < 0 ? "<html><body>Seite nicht gefunden</body></html>"
			: seite(zeichen, Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)));
		byte[] bytes = seite.getBytes(StandardCharsets.ISO_8859_1);
		austausch.getResponseHeaders().set("Content-Type", "text/html; charset=ISO-8859-1");
		austausch.sendResponseHeaders(zeichen < 0 ? 404 : 200, bytes.length);
		try (OutputStream aus = austausch.getResponseBody()) {
			aus.write(bytes);
		}
	}

	/** The page: each section's text starts 37 characters after its marker, and ends 4 before its div. */
	static String seite(int zeichen, int tag, int monat) {
		StringBuilder html = new StringBuilder("<html><head><title>Tageshoroskop ")
			.append(NAMEN[zeichen]).append("</title></head>\n<body>\n");
		for (int bereich = 0; bereich < BEREICHE.length; bereich++) {
			html.append("<h2>").append(BEREICHE[bereich]).append("</h2>\n")
				.append("<div style=\"margin-top: 2px; font-size: 1em;\"><p>")
				.append(text(zeichen, tag, monat, bereich)).append("</p></div>\n");
		}
		return html.append("</body></html>\n").toString();
	}

	/** One section's text for a sign (0-11), a day, a month (1-12) and a section (0-2). */
	public static String text(int zeichen, int tag, int monat, int bereich) {
		return NAMEN[zeichen] + ", am " + tag + ". " + MONATE[monat - 1] + ": "
			+ PLANETEN[(zeichen + tag + bereich) % PLANETEN.length] + " "
			+ LAGEN[bereich][(zeichen * 2 + tag + monat) % 3] + ". "
			+ RATSCHLAEGE[bereich][(zeichen + tag * 7 + monat) % 3];
	}

	public static void main(String[] args) throws IOException {
		int port = Integer.parseInt(args[0]);
		starte(port);
		System.out.println("Horoskopseite auf 127.0.0.1:" + port);
	}
}
