package app.certs;

import androidx.fragment.app.s_2;

import java.security.GeneralSecurityException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

/**
 * Cleans a raw certificate chain to a certificate chain based on the trusted ones.
 */
public final class ChainCleaner extends s_2 {
	public final TrustRootIndex trustRootIndex;

	public ChainCleaner(TrustRootIndex trustRootIndex) {
		this.trustRootIndex = trustRootIndex;
	}

	@Override
	public final boolean equals(Object other) {
		if (other == this) return true;
		return other instanceof ChainCleaner && ((ChainCleaner) other).trustRootIndex.equals(this.trustRootIndex);
	}

	@Override
	public final int hashCode() {
		return trustRootIndex.hashCode();
	}

	@Override
	public final List<Certificate> k(List<Certificate> chain, String hostname) throws SSLPeerUnverifiedException {
		// A copy, so removing used certificates leaves the caller's list intact. An empty chain
		// makes removeFirst throw.
		ArrayDeque<Certificate> queue = new ArrayDeque<>(chain);
		ArrayList<Certificate> result = new ArrayList<>();
		// The first certificate is the peer's own certificate.
		result.add(queue.removeFirst());
		boolean foundRoot = false;

		nextLink:
		for (int c = 0; c < 9; c++) {
			X509Certificate toVerify = (X509Certificate) result.get(result.size() - 1);

			// Look for the issuer among the trusted certificates.
			X509Certificate trustedCert = trustRootIndex.findTrustedIssuer(toVerify);
			if (trustedCert != null) {
				// A peer certificate that is itself the trusted one is not added twice.
				if (result.size() > 1 || !toVerify.equals(trustedCert)) {
					result.add(trustedCert);
				}
				// A trusted certificate that is not self-signed keeps the walk going upward
				// through the trust index.
				if (isSignedBy(trustedCert, trustedCert)) {
					return result; // Reached a self-signed trusted root.
				}
				foundRoot = true;
				continue;
			}

			// Look for the issuer among the remaining certificates sent by the peer.
			Iterator<Certificate> iterator = queue.iterator();
			while (iterator.hasNext()) {
				X509Certificate signingCert = (X509Certificate) iterator.next();
				if (isSignedBy(toVerify, signingCert)) {
					// Each peer certificate is used at most once, which stops cycles among the
					// sent certificates.
					iterator.remove();
					result.add(signingCert);
					continue nextLink;
				}
			}
			// No issuer found: the chain is only accepted if a trusted certificate was already reached.
			if (!foundRoot) {
				throw new SSLPeerUnverifiedException("Failed to find a trusted cert that signed " + toVerify);
			}
			return result;
		}

		// Too many links in the chain.
		throw new SSLPeerUnverifiedException("Certificate chain too long: " + result);
	}

	public final boolean isSignedBy(X509Certificate certificate, X509Certificate maybeIssuer) {
		// The cheap name check runs before the signature check.
		if (!certificate.getIssuerDN().equals(maybeIssuer.getSubjectDN())) {
			return false;
		}
		try {
			certificate.verify(maybeIssuer.getPublicKey());
			return true;
		} catch (GeneralSecurityException e) {
			// Any verification failure counts as not signed.
			return false;
		}
	}
}
