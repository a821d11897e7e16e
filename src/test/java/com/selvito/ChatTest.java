/*
 * Robolectric tests of a stream's chat, run on a fixed phone-sized configuration. Each test seeds
 * one message in the Firebase database under the stream's node and opens the stream screen through
 * StreamScreens. One then sends a reply from the chat activity, and the other clicks the seeded
 * message. The sending test checks that three places agree: the message order in the app, the
 * channel push the server recorded, and the database node. The @After reset removes seeded and
 * sent messages so later tests start from the seed.
 */
package com.selvito;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selvito.presenter.newstream.ChatActivity;
import com.selvito.presenter.newstream.NewStreamActivity;
import com.selvito.presenter.profile.ProfileActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Map;

import static com.selvito.StreamScreens.find;
import static com.selvito.StreamScreens.openStream;
import static com.selvito.StreamScreens.tab;
import static com.selvito.StreamScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A stream's chat. Its messages live in the Firebase realtime database (the stand-in in
 * stubs/server, reached through the hosts file and the test trust store); each message sent also
 * goes to the API's channel push.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ChatTest {

    /**
     * A stored chat message: text, date, type and an author with name and uid. The second test
     * expects that uid to reach the profile screen.
     */
    private static final String BEN_SAYS = "{\"message\":\"Hello from Ben\",\"date\":1700000000,\"type\":1,"
            + "\"user\":{\"username\":\"Ben\",\"uid\":\"u-ben\"}}";

    @After
    public void backToTheSeed() throws Exception {
        TestApp.resetServer();
    }

    @Test
    public void aMessageSentInTheChatReachesEveryoneInTheStream() throws Exception {
        // Written under the key "first" inside the stream's node, so the node starts with exactly
        // one message.
        TestApp.server().setFirebaseValue("stream-st-rockband/first", BEN_SAYS);
        // A new account, named as the app names it at its creation, with the five streams it picked.
        final String carla = PostTest.newUser("Carla Fan");
        for (String favorite : SettingsTest.FIVE_STREAMS) {
            TestApp.apiAs(carla, "POST", "v2/user/favorites?id=" + favorite);
        }
        TestApp.signIn(carla, "secret1");
        final NewStreamActivity stream = openStream("The Rock Band");
        // Tab 2 of the stream screen is the chat tab, which shows the seeded message before the
        // full chat is opened.
        final View chatTab = tab(stream, 2);
        TestApp.idleUntil("Ben's message in the chat tab", () -> texts(chatTab, R.id.fan_chat_message).contains("Hello from Ben"));

        TestApp.idleUntil("the chat button", () -> stream.findViewById(R.id.fragment_new_stream_chat_button).isShown());
        stream.findViewById(R.id.fragment_new_stream_chat_button).performClick();
        final ChatActivity chat = TestApp.openNext(stream, ChatActivity.class);
        final RecyclerView messages = (RecyclerView) chat.findViewById(R.id.fragment_new_stream_tab_recycler_view);
        TestApp.idleUntil("the chat's messages", () -> texts(messages, R.id.fan_chat_message).contains("Hello from Ben"));
        final EditText field = (EditText) chat.findViewById(R.id.fragment_fan_chat_edit_text);
        field.setText("Great show!");
        chat.findViewById(R.id.fragment_fan_chat_send_button).performClick();

        // The sent message appears above the seeded one, so the list shows the newest message
        // first.
        TestApp.idleUntil("the message, newest first", () -> texts(messages, R.id.fan_chat_message).equals(Arrays.asList("Great show!", "Hello from Ben")));
        // The input is cleared once the message is sent.
        assertEquals("", field.getText().toString());
        assertEquals(Arrays.asList("Carla", "Ben"), texts(messages, R.id.fan_chat_author));
        // Exactly one push is expected: the seeded message was written straight to the database
        // and produced none.
        TestApp.idleUntil("the channel push", () -> TestApp.server().getChatMessages("st-rockband").size() == 1);
        final JsonObject push = new JsonParser().parse(TestApp.server().getChatMessages("st-rockband").get(0)).getAsJsonObject();
        assertEquals("Great show!", push.get("message").getAsString());
        assertEquals(PostTest.guid(carla), push.getAsJsonObject("user").get("uid").getAsString());
        assertEquals("Carla", push.getAsJsonObject("user").get("username").getAsString());
        // Two entries means the seeded "first" message plus the one just sent.
        TestApp.idleUntil("the message in the database", () -> stored().entrySet().size() == 2);
        final JsonObject stored = stored();
        boolean same = false;
        for (Map.Entry<String, JsonElement> message : stored.entrySet()) {
            // JsonElement equality compares the whole structure, so the stored message must match
            // the push field by field, user included.
            same |= message.getValue().equals(push);
        }
        assertTrue("the same message in the database and the channel push", same);
    }

    private static JsonObject stored() {
        return new JsonParser().parse(TestApp.server().getFirebaseValue("stream-st-rockband")).getAsJsonObject();
    }

    @Test
    public void aMessageOpensItsAuthorsProfile() throws Exception {
        TestApp.server().setFirebaseValue("stream-st-rockband/first", BEN_SAYS);
        TestApp.signIn("anna@example.com", "secret1");
        final NewStreamActivity stream = openStream("The Rock Band");
        final View chatTab = tab(stream, 2);
        TestApp.idleUntil("Ben's message", () -> find(chatTab, R.id.fan_chat_message, "Hello from Ben") != null);

        // findViewById returns the first fan_chat_item in the tab, which here is the only message,
        // the seeded one.
        chatTab.findViewById(R.id.fan_chat_item).performClick();

        // The click starts the profile screen with the author's uid from the message as its
        // user_guid extra.
        assertEquals("u-ben", TestApp.next(stream, ProfileActivity.class).getStringExtra("user_guid"));
    }
}
