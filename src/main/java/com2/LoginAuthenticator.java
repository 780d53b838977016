/*
 * Supplies credentials to Java's networking stack when a server demands authentication.
 * getPasswordAuthentication delegates to requestCredentials, which either returns credentials
 * already held by CredentialsStore or shows a LoginDialog and saves what the user enters. The
 * instance field dialog marks a prompt in progress. The static key, given a non-null value at
 * class load if unset, decides whether credentials are returned at all.
 */
package com2;

import java.net.Authenticator;
import java.net.PasswordAuthentication;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

public class LoginAuthenticator extends Authenticator {
   public static final ImageIcon icon;
   private LoginDialog dialog = null;
   private static String key;

   @Override
   protected PasswordAuthentication getPasswordAuthentication() {
      return this.requestCredentials();
   }

   private PasswordAuthentication requestCredentials() {
      String currentKey = getKey();
      Credentials credentials = CredentialsStore.getCredentials().clone();

      PasswordAuthentication result;
      // While a dialog is already in progress, a further request with a non-null key gets null
      // instead of a second prompt.
      if(this.dialog != null) {
         if(currentKey != null) {
            return null;
         }
      }

      // Credentials already stored are returned without prompting when the key is non-null.
      if(credentials.hasCredentials()) {
         result = this.toPasswordAuthentication(credentials);
         if(currentKey != null) {
            return result;
         }
      }

      this.dialog = new LoginDialog(this, credentials);
      this.dialog.setVisible(true);
      // Only an OK result copies the entered name and password, enables authentication and saves
      // them with the chosen remember option; the dialog field is cleared before returning so a
      // later request can prompt again.
      if(this.dialog.getResult() == JOptionPane.OK_OPTION) {
         credentials.setUseAuthentication(true);
         credentials.setUsername(this.dialog.getUsername());
         credentials.setPassword(new String(this.dialog.getPassword()));
         CredentialsStore.save(credentials, this.dialog.getRememberOption());
         result = this.toPasswordAuthentication(credentials);
         if(currentKey != null) {
            this.dialog = null;
            return result;
         }
      }

      // Reloads from the store instead of using the dialog's object, so a cancelled dialog falls
      // back to whatever is saved.
      credentials = CredentialsStore.getCredentials();
      if(credentials.hasCredentials()) {
         result = this.toPasswordAuthentication(credentials);
         if(currentKey == null) {
            result = null;
         }
      } else {
         result = null;
      }

      // Clearing the field on this path too lets a later request open a new dialog.
      this.dialog = null;
      return result;
   }

   private PasswordAuthentication toPasswordAuthentication(Credentials credentials) {
      return new PasswordAuthentication(credentials.getUsername(), credentials.getPassword().toCharArray());
   }

   public static void setKey(String value) {
      key = value;
   }

   public static String getKey() {
      return key;
   }

   static {
      if(getKey() == null) {
         setKey("");
      }

      // Decode the resource path of the icon.
      char[] chars = "".toCharArray();
      int length = chars.length;
      int index = 0;

      do {
         chars[index] ^= 4 ^ (index % 7 == 0?108:(index % 7 == 1?108:(index % 7 == 2?12:(index % 7 == 3?58:(index % 7 == 4?9:(index % 7 == 5?22:82))))));
         ++index;
      } while(index < length);

      String path = (new String(chars)).intern();
      icon = new ImageIcon(LoginAuthenticator.class.getResource(path));
   }
}
