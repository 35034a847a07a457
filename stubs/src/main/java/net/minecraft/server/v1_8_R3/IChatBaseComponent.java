// Stand-in for the Minecraft 1.8.8 server, see README.
package net.minecraft.server.v1_8_R3;

import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;

import java.io.StringReader;

public class IChatBaseComponent {
	final String text;

	private IChatBaseComponent(String text) {
		this.text = text;
	}

	public static class ChatSerializer {
		/** Reads lenient JSON, as the server does: unquoted keys and raw line breaks pass. */
		public static IChatBaseComponent a(String json) {
			JsonReader reader = new JsonReader(new StringReader(json));
			reader.setLenient(true);
			return new IChatBaseComponent(JsonParser.parseReader(reader).getAsJsonObject().get("text").getAsString());
		}
	}
}
