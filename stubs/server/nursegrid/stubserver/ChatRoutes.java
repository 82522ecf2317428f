/*
 * Part of the stand-in for the app's REST backend and for PubNub (see StubServer): chat.
 * REST side - one-to-one and group conversations, sending a message (published to the
 * conversation's channel in the push-payload form the app reads), leaving a conversation and
 * the PubNub access-token grant. PubNub side (the paths of the PubNub Kotlin SDK 10.4.7,
 * answered from the same store) - history (v3), message counts, FCM push channel registration,
 * the channels of a channel group, subscribe (long poll), presence heartbeat and leave, and
 * channel metadata.
 */
package nursegrid.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import static nursegrid.stubserver.Store.*;

final class ChatRoutes extends Routes {
    static final long SUBSCRIBE_WAIT_MS = 20_000;
    static final int TOKEN_TTL_MINUTES = 1440;

    ChatRoutes(StubServer srv, Store st) { super(srv, st); }

    @Override
    void register() {
        // ---------------- REST
        srv.auth("POST", "/pubnub/grant/token", r -> {
            String token = "pn-" + UUID.randomUUID().toString().replace("-", "");
            JsonObject grants = st.seedExtras.has("pubnubTokens") ? st.seedExtras.getAsJsonObject("pubnubTokens") : new JsonObject();
            grants.addProperty(token, r.myId());
            st.seedExtras.add("pubnubTokens", grants);
            return StubServer.okMessage(obj("token", token, "ttl", TOKEN_TTL_MINUTES), "OK");
        });
        srv.auth("POST", "/borg/conversations/group", r -> {
            List<Integer> ids = r.fli("recipientUserIds");
            if (ids.isEmpty()) throw StubServer.bad("Missing recipientUserIds");
            List<Integer> colleagues = ColleagueRoutes.activeColleagueIds(st, r.myId());
            List<Integer> members = new ArrayList<>(), nonColleagues = new ArrayList<>();
            members.add(r.myId());
            for (Integer id : ids) {
                st.require("users", id, "User " + id + ";");
                if (id == r.myId() || members.contains(id)) continue;
                if (colleagues.contains(id)) members.add(id); else nonColleagues.add(id);
            }
            if (members.size() < 2) throw StubServer.forbidden("None of the recipients is a colleague");
            String channel = "group_" + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            conversation(channel, r.myId(), members, true);
            // The app sends the first message to channels[0] and opens channels[1]: both are the group's channel.
            JsonArray chs = new JsonArray();
            chs.add(channel);
            chs.add(channel);
            return obj("error", false, "status", 200, "message", "OK", "payload", obj("channels", chs, "nonColleagues", ints(nonColleagues)));
        });
        srv.auth("POST", "/borg/conversations/{receiverId}", r -> {
            int other = r.pi("receiverId");
            Integer field = r.fi("recipientUserId");
            if (field != null && field != other) throw StubServer.bad("recipientUserId does not match the path");
            st.require("users", other, "User");
            if (other == r.myId()) throw StubServer.bad("Cannot start a conversation with yourself");
            if (!ColleagueRoutes.activeColleagueIds(st, r.myId()).contains(other)) throw StubServer.forbidden("You can only message colleagues");
            JsonObject existing = st.first("conversations", c -> !bool(c, "group") && members(c).containsAll(List.of(r.myId(), other)));
            String channel = existing != null ? str(existing, "channel") : "uid" + r.myId() + "_uid" + other;
            if (existing == null) conversation(channel, r.myId(), List.of(r.myId(), other), false);
            else if (!active(existing).contains(r.myId())) rejoin(existing, r.myId());
            JsonArray chs = new JsonArray();
            chs.add(channel);
            return obj("error", false, "message", "OK", "payload", obj("channels", chs));
        });
        srv.auth("POST", "/borg/conversations/{channel}/messages", r -> {
            String channel = r.p("channel");
            String bodyChannel = r.f("channelName");
            if (bodyChannel != null && !bodyChannel.isEmpty() && !bodyChannel.equals(channel)) throw StubServer.bad("channelName does not match the path");
            JsonObject c = conv(channel);
            if (!active(c).contains(r.myId())) throw StubServer.forbidden("Not a member of this conversation");
            String message = r.fReq("message");
            for (Integer m : members(c)) if (!active(c).contains(m) && !bool(c, "group")) rejoin(c, m);
            JsonObject payload = chatPayload(r.me, message, c);
            long tt = publish(channel, String.valueOf(r.myId()), payload);
            c.addProperty("lastMessageTimetoken", tt);
            return result(obj("channel", channel, "timetoken", String.valueOf(tt)), "Message sent");
        });
        srv.auth("DELETE", "/borg/conversations/{channel}/users/{uid}", r -> {
            JsonObject c = conv(r.p("channel"));
            int who = r.pi("uid");
            boolean owner = intOr(c, "ownerId", -1) == r.myId();
            if (who != r.myId() && !(owner && bool(c, "group"))) throw StubServer.forbidden("Only the owner can remove others");
            if (!active(c).contains(who)) throw StubServer.notFound("Participant");
            JsonArray removed = c.has("removedIds") ? c.getAsJsonArray("removedIds") : new JsonArray();
            removed.add(who);
            c.add("removedIds", removed);
            Set<String> g = st.channelGroups.get("uid" + who);
            if (g != null) g.remove(str(c, "channel"));
            st.touch(c);
            return obj("error", false, "status", 200, "message", "Left conversation", "payload", str(c, "channel"));
        });

        // ---------------- PubNub
        srv.open("GET", "/v3/history/sub-key/{sub}/channel/{channels}", this::historyV3);
        srv.open("GET", "/v3/history/sub-key/{sub}/message-counts/{channels}", this::messageCounts);
        srv.open("GET", "/v1/push/sub-key/{sub}/devices/{token}", this::push);
        srv.open("GET", "/v1/channel-registration/sub-key/{sub}/channel-group/{group}", this::channelGroup);
        srv.open("GET", "/v2/subscribe/{sub}/{channels}/0", this::subscribe);
        srv.open("GET", "/v2/presence/sub-key/{sub}/channel/{channels}/heartbeat", r -> presenceOk(r));
        srv.open("GET", "/v2/presence/sub-key/{sub}/channel/{channels}/leave", r -> presenceOk(r));
        srv.open("GET", "/v2/objects/{sub}/channels", r -> {
            Integer uid = pnUser(r);
            JsonArray data = new JsonArray();
            // Only conversations where the token's user is still active are listed, and every row
            // is returned at once with totalCount. Paging, filter and include query parameters are
            // ignored, unlike PubNub's App Context, which returns channel metadata a page at a
            // time and adds the total only when a count is requested.
            for (JsonObject c : st.all("conversations")) if (active(c).contains(uid)) data.add(channelMetadata(c));
            return raw(obj("status", 200, "data", data, "totalCount", data.size()));
        });
    }

    // ------------------------------------------------------------ conversations

    private JsonObject conversation(String channel, int owner, List<Integer> members, boolean group) {
        JsonObject c = st.insert("conversations", obj("channel", channel, "ownerId", owner, "group", group,
                "participantIds", ints(members), "removedIds", new JsonArray(), "mutedIds", new JsonArray()));
        if (group) {
            List<String> names = new ArrayList<>();
            for (Integer m : members) names.add(str(st.get("users", m), "firstName"));
            c.addProperty("name", String.join(", ", names));
        }
        for (Integer m : members) st.channelGroups.computeIfAbsent("uid" + m, k -> new LinkedHashSet<>()).add(channel);
        return c;
    }

    private void rejoin(JsonObject c, int uid) {
        JsonArray removed = new JsonArray();
        for (JsonElement e : c.getAsJsonArray("removedIds")) if (e.getAsInt() != uid) removed.add(e);
        c.add("removedIds", removed);
        st.channelGroups.computeIfAbsent("uid" + uid, k -> new LinkedHashSet<>()).add(str(c, "channel"));
    }

    private JsonObject conv(String channel) {
        JsonObject c = st.first("conversations", x -> channel.equals(str(x, "channel")));
        if (c == null) throw StubServer.notFound("Conversation");
        return c;
    }

    private static List<Integer> members(JsonObject c) {
        List<Integer> out = new ArrayList<>();
        for (JsonElement e : c.getAsJsonArray("participantIds")) out.add(e.getAsInt());
        return out;
    }

    private static List<Integer> active(JsonObject c) {
        List<Integer> out = members(c);
        if (c.has("removedIds")) for (JsonElement e : c.getAsJsonArray("removedIds")) out.remove(Integer.valueOf(e.getAsInt()));
        return out;
    }

    /** The message as the server publishes it: the push payload whose data.json the app reads. */
    private JsonObject chatPayload(JsonObject sender, String encrypted, JsonObject c) {
        JsonObject json = obj("chatMessage", encrypted, "message", Views.displayName(sender) + " sent you a message",
                "originatingUser", v.person(sender), "channelName", str(c, "channel"));
        JsonObject fcm = new JsonObject();
        fcm.add("data", obj("json", json));
        fcm.add("notification", obj("title", Views.displayName(sender), "body", "New message"));
        JsonObject msg = new JsonObject();
        msg.add("pn_fcm", fcm);
        return msg;
    }

    private JsonObject channelMetadata(JsonObject c) {
        JsonObject custom = obj("ownerId", intOr(c, "ownerId", 0), "name", strOrNull(c, "name"),
                "participantIds", ints(active(c)).toString(), "mutedIds", c.get("mutedIds").toString(),
                "removedIds", c.get("removedIds").toString());
        return obj("id", str(c, "channel"), "name", strOrNull(c, "name"), "custom", custom, "updated", str(c, "modified"),
                "eTag", String.valueOf(str(c, "modified").hashCode()));
    }

    // ------------------------------------------------------------ PubNub plumbing

    private static StubServer.Raw raw(JsonElement e) { return new StubServer.Raw(200, e.toString()); }

    private static JsonArray arrOf(Object... items) {
        JsonArray a = new JsonArray();
        for (Object o : items) {
            if (o instanceof Number n) a.add(n);
            else a.add(String.valueOf(o));
        }
        return a;
    }

    private static StubServer.Raw pnEnvelope(JsonObject payload, String service) {
        JsonObject o = obj("status", 200, "message", "OK", "service", service, "error", false);
        if (payload != null) o.add("payload", payload);
        return raw(o);
    }

    private static StubServer.ApiError pnDenied() {
        return new StubServer.ApiError(403, "Forbidden");
    }

    /** The user of the PubNub access token sent as "auth" (403 for unknown tokens). */
    private Integer pnUser(Req r) {
        String token = r.q("auth");
        JsonObject grants = st.seedExtras.has("pubnubTokens") ? st.seedExtras.getAsJsonObject("pubnubTokens") : new JsonObject();
        if (token == null || !grants.has(token)) throw pnDenied();
        return grants.get(token).getAsInt();
    }

    private boolean mayRead(int uid, String channel) {
        if (channel.equals("uid" + uid)) return true;
        JsonObject c = st.first("conversations", x -> channel.equals(str(x, "channel")));
        return c != null && active(c).contains(uid);
    }

    private void checkChannels(Req r, List<String> channels) {
        int uid = pnUser(r);
        for (String ch : channels) if (!mayRead(uid, ch)) throw pnDenied();
    }

    private void checkGroup(Req r, String group) {
        int uid = pnUser(r);
        // Access to a group here depends only on its name, which must be "uid" followed by the
        // token's user id. In PubNub, the grants in the access token decide which channel groups
        // may be read or managed.
        if (!group.equals("uid" + uid)) throw pnDenied();
    }

    private static List<String> channels(String path) {
        List<String> out = new ArrayList<>();
        for (String c : path.split(",")) if (!c.isEmpty()) out.add(c);
        return out;
    }

    long publish(String channel, String uuid, JsonElement message) {
        long tt = st.timetoken();
        JsonObject m = obj("timetoken", tt, "uuid", uuid, "channel", channel);
        m.add("message", message);
        // Publishing here only stores the message and wakes waiting subscribe calls. No push
        // notification is sent for the pn_fcm part. PubNub's mobile push forwards that part
        // through FCM to the devices registered on the channel.
        st.channelMessages.computeIfAbsent(channel, k -> new ArrayList<>()).add(m);
        st.notifyAll();
        return tt;
    }

    private List<JsonObject> page(String channel, Long start, Long end, int max) {
        List<JsonObject> all = st.channelMessages.getOrDefault(channel, List.of());
        List<JsonObject> in = new ArrayList<>();
        for (JsonObject m : all) {
            long t = m.get("timetoken").getAsLong();
            if (start != null && t >= start) continue;
            if (end != null && t < end) continue;
            in.add(m);
        }
        if (in.size() <= max) return in;
        // The newest messages of the window are returned (in time order).
        return new ArrayList<>(in.subList(in.size() - max, in.size()));
    }

    private static Long lng(String s) {
        try { return s == null || s.isEmpty() ? null : Long.valueOf(s); } catch (NumberFormatException e) { return null; }
    }

    private Object historyV3(Req r) {
        List<String> chs = channels(r.p("channels"));
        checkChannels(r, chs);
        int dflt = chs.size() > 1 ? 25 : 100;
        int max = r.qi("max") == null ? dflt : Math.max(1, Math.min(dflt, r.qi("max")));
        JsonObject out = new JsonObject();
        for (String ch : chs) {
            JsonArray items = new JsonArray();
            for (JsonObject m : page(ch, lng(r.q("start")), lng(r.q("end")), max)) {
                JsonObject it = obj("timetoken", String.valueOf(m.get("timetoken").getAsLong()), "uuid", str(m, "uuid"), "meta", "");
                it.add("message", m.get("message"));
                items.add(it);
            }
            out.add(ch, items);
        }
        return raw(obj("status", 200, "error", false, "error_message", "", "channels", out));
    }

    private Object messageCounts(Req r) {
        List<String> chs = channels(r.p("channels"));
        checkChannels(r, chs);
        List<String> tokens = new ArrayList<>();
        if (r.q("channelsTimetoken") != null) tokens.addAll(Arrays.asList(r.q("channelsTimetoken").split(",")));
        else if (r.q("timetoken") != null) for (int i = 0; i < chs.size(); i++) tokens.add(r.q("timetoken"));
        if (tokens.size() != chs.size()) {
            return new StubServer.Raw(400, obj("status", 400, "error", true, "error_message", "Timetokens do not match the channels").toString());
        }
        JsonObject counts = new JsonObject();
        for (int i = 0; i < chs.size(); i++) {
            long since = lng(tokens.get(i)) == null ? 0 : lng(tokens.get(i));
            int n = 0;
            for (JsonObject m : st.channelMessages.getOrDefault(chs.get(i), List.of())) if (m.get("timetoken").getAsLong() > since) n++;
            counts.addProperty(chs.get(i), n);
        }
        return raw(obj("status", 200, "error", false, "error_message", "", "channels", counts, "more", new JsonObject()));
    }

    private Object push(Req r) {
        String token = r.p("token");
        if (r.q("type") == null) throw StubServer.bad("Missing push type");
        int uid = pnUser(r);
        String key = r.q("type") + ":" + token;
        Set<String> set = st.pushChannels.computeIfAbsent(key, k -> new LinkedHashSet<>());
        if (r.q("add") != null) {
            List<String> add = channels(r.q("add"));
            for (String ch : add) if (!mayRead(uid, ch)) throw pnDenied();
            set.addAll(add);
            return raw(arrOf(1, "Modified Channels"));
        }
        if (r.q("remove") != null) {
            set.removeAll(channels(r.q("remove")));
            return raw(arrOf(1, "Modified Channels"));
        }
        JsonArray list = new JsonArray();
        for (String ch : set) list.add(ch);
        return raw(list);
    }

    private Object channelGroup(Req r) {
        String group = r.p("group");
        checkGroup(r, group);
        Set<String> set = st.channelGroups.computeIfAbsent(group, k -> new LinkedHashSet<>());
        if (r.q("add") != null) {
            int uid = pnUser(r);
            for (String ch : channels(r.q("add"))) {
                if (!mayRead(uid, ch)) throw pnDenied();
                set.add(ch);
            }
            return pnEnvelope(null, "channel-registry");
        }
        if (r.q("remove") != null) {
            set.removeAll(channels(r.q("remove")));
            return pnEnvelope(null, "channel-registry");
        }
        JsonArray list = new JsonArray();
        for (String ch : set) list.add(ch);
        return pnEnvelope(obj("channels", list, "group", group), "channel-registry");
    }

    private Object presenceOk(Req r) {
        // Heartbeat and leave only check the token here and return a fixed reply; no presence
        // state is kept. PubNub tracks occupancy from these calls and sends join, leave and
        // timeout presence events to subscribers.
        pnUser(r);
        return raw(obj("status", 200, "message", "OK", "service", "Presence"));
    }

    /** Long poll: answers as soon as a message newer than tt is on a subscribed channel or group. */
    private Object subscribe(Req r) {
        List<String> chs = channels(r.p("channels"));
        List<String> groups = r.q("channel-group") == null ? List.of() : channels(r.q("channel-group"));
        checkChannels(r, chs);
        for (String g : groups) checkGroup(r, g);
        long tt = lng(r.q("tt")) == null ? 0 : lng(r.q("tt"));
        if (tt == 0) return raw(subscribeEnvelope(st.timetoken(), new JsonArray()));
        // The poll here gives up after SUBSCRIBE_WAIT_MS and returns an empty message list. PubNub
        // holds a subscribe open for several minutes before answering empty.
        long deadline = System.currentTimeMillis() + SUBSCRIBE_WAIT_MS;
        String sub = r.p("sub");
        while (true) {
            JsonArray found = new JsonArray();
            long newest = tt;
            for (Map.Entry<String, List<JsonObject>> e : st.channelMessages.entrySet()) {
                String ch = e.getKey();
                String match = null;
                if (chs.contains(ch)) match = ch;
                for (String g : groups) if (st.channelGroups.getOrDefault(g, Set.of()).contains(ch)) match = g;
                if (match == null) continue;
                for (JsonObject m : e.getValue()) {
                    long t = m.get("timetoken").getAsLong();
                    if (t <= tt) continue;
                    newest = Math.max(newest, t);
                    JsonObject item = obj("a", "1", "f", "0", "i", str(m, "uuid"), "p", obj("t", String.valueOf(t), "r", 1),
                            "k", sub, "c", ch, "b", match);
                    item.add("d", m.get("message"));
                    found.add(item);
                }
            }
            long left = deadline - System.currentTimeMillis();
            if (found.size() > 0 || left <= 0) return raw(subscribeEnvelope(newest, found));
            try {
                st.wait(Math.min(left, 1000));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return raw(subscribeEnvelope(newest, found));
            }
        }
    }

    private static JsonObject subscribeEnvelope(long tt, JsonArray messages) {
        JsonObject o = new JsonObject();
        o.add("t", obj("t", String.valueOf(tt), "r", 1));
        o.add("m", messages);
        return o;
    }
}
