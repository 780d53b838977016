package unnamed;

import javax.mail.Authenticator;
import javax.mail.PasswordAuthentication;

class SimpleAuthenticator extends Authenticator
{
	final String username;
	final String password;
	final AuthOwner owner;
	SimpleAuthenticator(AuthOwner owner, String username,
			String password) {
		super();
		this.owner = owner;
		this.username = username;
		this.password = password;
	}
	@Override
	protected PasswordAuthentication getPasswordAuthentication() {
		return new PasswordAuthentication(username, password);
	}
}
