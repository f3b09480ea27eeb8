/*
 * Checks whether a TLS peer's certificate covers the hostname a connection was opened to. verify
 * takes the first peer certificate from the session and passes it to matchesCertificate.
 * IP-literal hosts are compared exactly against the certificate's IP address entries, while other
 * hosts are compared against its DNS name entries, where one leading wildcard label is allowed.
 * getSubjectAltNames pulls the entries of one type out of the certificate, and the stateless
 * shared instance can serve every caller.
 */
package app.certs;

import java.security.cert.Certificate;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

import util.NetUtil;

public final class HostnameMatcher implements HostnameVerifier {
	public static final HostnameMatcher instance = new HostnameMatcher();

	public final boolean matchesCertificate(String hostname, X509Certificate certificate) {
		// IP-literal hosts are matched only against iPAddress entries (type 7), ignoring case and
		// without wildcards; DNS name entries are never consulted for them.
		if (NetUtil.IP_ADDRESS_PATTERN.matcher(hostname).matches()) {
			// IP addresses are compared against the certificate's IP address entries.
			List<String> ipAddresses = getSubjectAltNames(certificate, 7);
			int size = ipAddresses.size();
			for (int i = 0; i < size; i++) {
				if (hostname.equalsIgnoreCase(ipAddresses.get(i))) {
					return true;
				}
			}
			return false;
		}
		String normalizedHost = hostname.toLowerCase(Locale.US);
		Iterator<String> iterator = getSubjectAltNames(certificate, 2).iterator();
		while (iterator.hasNext()) {
			String pattern = iterator.next();
			boolean matches = false;
			// A pattern never matches if it or the host is empty, starts with a dot, or ends with
			// two dots.
			if (normalizedHost != null && normalizedHost.length() != 0 && !normalizedHost.startsWith(".")
					&& !normalizedHost.endsWith("..") && pattern != null && pattern.length() != 0
					&& !pattern.startsWith(".") && !pattern.endsWith("..")) {
				// A trailing dot is added to both sides, so "example.com" and "example.com."
				// compare equal.
				String host = normalizedHost.endsWith(".") ? normalizedHost : normalizedHost + ".";
				if (!pattern.endsWith(".")) {
					pattern = pattern + ".";
				}
				String lowerPattern = pattern.toLowerCase(Locale.US);
				if (!lowerPattern.contains("*")) {
					matches = host.equals(lowerPattern);
				} else if (lowerPattern.startsWith("*.") && lowerPattern.indexOf('*', 1) == -1
						&& host.length() >= lowerPattern.length() && !"*.".equals(lowerPattern)) {
					// A wildcard only stands for the single leftmost label of the host.
					String suffix = lowerPattern.substring(1);
					if (host.endsWith(suffix)) {
						int prefixEnd = host.length() - suffix.length();
						// The wildcard must cover exactly one label. For host "a.example.com." and
						// pattern "*.example.com.", prefixEnd is 14 - 13 = 1 and "a" has no dot,
						// so it matches. For "b.a.example.com.", prefixEnd is 3 and "b.a" holds a
						// dot, so it fails.
						if (prefixEnd <= 0 || host.lastIndexOf('.', prefixEnd - 1) == -1) {
							matches = true;
						}
					}
				}
			}
			if (matches) {
				return true;
			}
		}
		return false;
	}

	public static List<String> getAllSubjectAltNames(X509Certificate certificate) {
		// 7 = IP address entries, 2 = DNS name entries
		List<String> altIpa = getSubjectAltNames(certificate, 7);
		List<String> altDns = getSubjectAltNames(certificate, 2);
		List<String> result = new ArrayList<>(altIpa.size() + altDns.size());
		result.addAll(altIpa);
		result.addAll(altDns);
		return result;
	}

	/**
	 * type follows the X.509 GeneralName tags: 2 is a DNS name and 7 an IP address. Malformed
	 * entries are skipped, and a parsing failure yields an empty immutable list, so callers never
	 * get null.
	 */
	public static List<String> getSubjectAltNames(X509Certificate certificate, int type) {
		List<String> result = new ArrayList<>();
		try {
			Collection<?> subjectAltNames = certificate.getSubjectAlternativeNames();
			if (subjectAltNames == null) {
				return Collections.emptyList();
			}
			for (Object a : subjectAltNames) {
				List<?> entry = (List<?>) a;
				if (entry == null || entry.size() < 2) {
					continue;
				}
				Integer altNameType = (Integer) entry.get(0);
				if (altNameType == null) {
					continue;
				}
				if (altNameType == type) {
					String altName = (String) entry.get(1);
					if (altName != null) {
						result.add(altName);
					}
				}
			}
			return result;
		} catch (CertificateParsingException e) {
			return Collections.emptyList();
		}
	}

	@Override
	public final boolean verify(String hostname, SSLSession session) {
		try {
			Certificate[] certificates = session.getPeerCertificates();
			// Only the leaf certificate is checked. A session without verified peers throws
			// SSLException, which yields false.
			return matchesCertificate(hostname, (X509Certificate) certificates[0]);
		} catch (SSLException e) {
			return false;
		}
	}
}
