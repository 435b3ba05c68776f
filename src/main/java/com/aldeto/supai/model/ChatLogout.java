/*
 * Inherits the hall, person and room ids from ChatLogin without adding anything.
 */
package com.aldeto.supai.model;

public class ChatLogout extends ChatLogin {

}
