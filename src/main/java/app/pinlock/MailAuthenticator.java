/*
 * Answers JavaMail authentication requests with one fixed sender address and password, creating a
 * fresh credential object on every call.
 */
package app.pinlock;

import javax.mail.Authenticator;
import javax.mail.PasswordAuthentication;

public final class MailAuthenticator extends Authenticator {
    @Override // javax.mail.Authenticator
    public final PasswordAuthentication getPasswordAuthentication() {
        return new PasswordAuthentication("sender@mail.example", "PASSWORD_PLACEHOLDER");
    }
}
