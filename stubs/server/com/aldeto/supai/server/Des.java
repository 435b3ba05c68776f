package com.aldeto.supai.server;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * Stand-in for the app's own server: the wire encryption of the message content
 * (DES/CBC/PKCS5Padding, Base64), with the key and IV the jnikey stand-in gives the app
 * (environment settings JNIKEY_KEY and JNIKEY_IV, 8 ASCII characters each).
 */
final class Des {

	private Des() {
	}

	/** Decrypts Base64 text (line breaks allowed); null when the key is unset or the text is not valid. */
	static String decrypt(String base64) {
		try {
			byte[] data = Base64.getMimeDecoder().decode(base64);
			return new String(cipher(Cipher.DECRYPT_MODE).doFinal(data), StandardCharsets.UTF_8);
		} catch (Exception e) {
			return null;
		}
	}

	private static Cipher cipher(int mode) throws Exception {
		byte[] key = System.getenv("JNIKEY_KEY").getBytes(StandardCharsets.UTF_8);
		byte[] iv = System.getenv("JNIKEY_IV").getBytes(StandardCharsets.UTF_8);
		Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
		cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key)),
				new IvParameterSpec(iv));
		return cipher;
	}
}
