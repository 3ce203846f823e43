/*
 * Immutable model of a stream negotiation reply, with nested types mirroring the JSON: a list of
 * node IP pairs, top-level codes and addresses, and a protocol block holding icePwd, iceUfrag, a
 * fingerprint, one candidate, and audio codecs and sources. parse walks the JSON top-down, builds
 * the innermost objects first and assembles them into a StreamResponse at the end. A reply without
 * e_nodes is rejected with null.
 */
package app.cellular;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class StreamResponse {
    public final int code;
    public final String event;
    public final String mediaServerIp;
    public final List<IpPair> nodes;
    public final int iport;
    public final Protocol protocol;
    public final String source;
    public final String type;

    /**
     * Parameter order differs from field order: nodes comes after type and mediaServerIp after
     * iport, so match arguments by position carefully.
     */
    public StreamResponse(int code, String event, String source, String type, List<IpPair> nodes, int iport, String mediaServerIp, Protocol protocol) {
        this.code = code;
        this.event = event;
        this.source = source;
        this.type = type;
        this.nodes = nodes;
        this.iport = iport;
        this.mediaServerIp = mediaServerIp;
        this.protocol = protocol;
    }

    /**
     * One entry of e_nodes; either address is null when its key is absent.
     */
    public static final class IpPair {
        public final String ip1;
        public final String ip2;

        public IpPair(String ip1, String ip2) {
            this.ip1 = ip1;
            this.ip2 = ip2;
        }
    }

    public static final class Protocol {
        public final ProtocolData data;
        public final String type;

        public Protocol(String type, ProtocolData protocolData) {
            this.type = type;
            this.data = protocolData;
        }

        /**
         * Holds the transport details from protocol.data; each string field is null when its key
         * is missing.
         */
        public static final class ProtocolData {
            public final AudioInfo audio;
            public final Candidate candidate;
            public final String direction;
            public final String fingerprint;
            public final String icePwd;
            public final String iceUfrag;

            public ProtocolData(AudioInfo audio, Candidate candidate, String direction, String fingerprint, String icePwd, String iceUfrag) {
                this.audio = audio;
                this.candidate = candidate;
                this.direction = direction;
                this.fingerprint = fingerprint;
                this.icePwd = icePwd;
                this.iceUfrag = iceUfrag;
            }
        }

        /**
         * A single address candidate; port and priority read as 0 when absent.
         */
        public static final class Candidate {
            public final String addr;
            public final int port;
            public final int priority;

            public Candidate(String addr, int port, int priority) {
                this.addr = addr;
                this.port = port;
                this.priority = priority;
            }
        }

        public static final class AudioInfo {
            public final List<Codec> codecs;
            public final List<Source> sources;

            public AudioInfo(List<Codec> codecs, List<Source> sources) {
                this.codecs = codecs;
                this.sources = sources;
            }
        }

        /**
         * rtcpParam keeps whatever JSON value was sent, unconverted, because its shape is not
         * fixed here.
         */
        public static final class Codec {
            public final int apt;
            public final int channels;
            public final int clockRate;
            public final String codec;
            public final String codecParameters;
            public final int payloadNum;
            public final Object rtcpParam;

            public Codec(int apt, int channels, int clockRate, String codec, String codecParameters, int payloadNum, Object rtcpParam) {
                this.apt = apt;
                this.channels = channels;
                this.clockRate = clockRate;
                this.codec = codec;
                this.codecParameters = codecParameters;
                this.payloadNum = payloadNum;
                this.rtcpParam = rtcpParam;
            }
        }

        /**
         * isRtx reads as false when the key is absent.
         */
        public static final class Source {
            public final String cname;
            public final boolean isRtx;
            public final int ssrc;

            public Source(String cname, boolean isRtx, int ssrc) {
                this.cname = cname;
                this.isRtx = isRtx;
                this.ssrc = ssrc;
            }
        }
    }

    /**
     * Returns null when the body parses to null or lacks e_nodes; the protocol block and its data,
     * audio, codecs, sources and candidate are read without such checks, and malformed JSON makes
     * fastjson throw.
     */
    public static StreamResponse parse(String body) {
        JSONObject jsonObject = JSON.parseObject(body);
        if (jsonObject == null || !jsonObject.containsKey("e_nodes")) {
            return null;
        }
        JSONArray eNodesArray = jsonObject.getJSONArray("e_nodes");
        List<String> eNodesStr = new ArrayList<>();
        // Each element is read as text and parsed again, so a node may be either an embedded
        // object or a string holding JSON.
        for (int index = 0; index < eNodesArray.size(); index++) {
            eNodesStr.add(eNodesArray.getString(index));
        }
        List<IpPair> ipPairs = new ArrayList<>();
        for (String eNodeStr : eNodesStr) {
            JSONObject eNode = JSON.parseObject(eNodeStr);
            String ip1 = eNode.getString("ip1");
            String ip2 = eNode.getString("ip2");
            ipPairs.add(new IpPair(ip1, ip2));
        }
        // getIntValue yields 0 and getString yields null for missing keys, so absent scalar fields
        // do not stop parsing.
        int code = jsonObject.getIntValue("code");
        String event = jsonObject.getString("event");
        String source = jsonObject.getString("source");
        String type = jsonObject.getString("type");
        int iport = jsonObject.getIntValue("iport");
        String mediaServerIp = jsonObject.getString("mediaServerIp");
        // protocol is fetched as a string and re-parsed, which accepts either a nested object or
        // an encoded JSON string.
        String protocolStr = jsonObject.getString("protocol");
        JSONObject protocolObj = JSON.parseObject(protocolStr);
        String protocolType = protocolObj.getString("type");
        JSONObject dataObj = protocolObj.getJSONObject("data");
        // Converting to text and back yields a separate JSONObject; the nested lookups below use
        // these copies.
        JSONObject data = JSON.parseObject(dataObj.toJSONString());
        JSONObject audioObj = data.getJSONObject("audio");
        JSONObject audio = JSON.parseObject(audioObj.toJSONString());
        JSONArray codecsArray = audio.getJSONArray("codecs");
        List<Protocol.Codec> codecs = new ArrayList<>();
        // Each codec element is serialized and parsed again, giving a JSONObject however fastjson
        // stored it.
        for (Object codecObj : codecsArray) {
            String codecStr = JSON.toJSONString(codecObj);
            JSONObject codecJsonObj = JSON.parseObject(codecStr);
            int apt = codecJsonObj.getIntValue("apt");
            int channels = codecJsonObj.getIntValue("channels");
            int clockRate = codecJsonObj.getIntValue("clockRate");
            String codecName = codecJsonObj.getString("codec");
            String codecParameters = codecJsonObj.getString("codecParameters");
            int payloadNum = codecJsonObj.getIntValue("payloadNum");
            Object rtcpParam = codecJsonObj.get("rtcpParam");
            Protocol.Codec codec = new Protocol.Codec(apt, channels, clockRate, codecName, codecParameters, payloadNum, rtcpParam);
            codecs.add(codec);
        }
        JSONArray sourcesArray = audio.getJSONArray("sources");
        List<Protocol.Source> sources = new ArrayList<>();
        // Sources go through the same round trip; both lists keep the order of their JSON arrays.
        for (Object sourceObj : sourcesArray) {
            String sourceStr = JSON.toJSONString(sourceObj);
            JSONObject sourceJsonObj = JSON.parseObject(sourceStr);
            String cname = sourceJsonObj.getString("cname");
            boolean isRtx = sourceJsonObj.getBooleanValue("isRtx");
            int ssrc = sourceJsonObj.getIntValue("ssrc");
            Protocol.Source audioSource = new Protocol.Source(cname, isRtx, ssrc);
            sources.add(audioSource);
        }
        Protocol.AudioInfo audioInfo = new Protocol.AudioInfo(codecs, sources);
        // candidate is read like protocol, as text that is then parsed, so it can be an object or
        // an encoded string.
        String candidateStr = data.getString("candidate");
        JSONObject candidateObj = JSON.parseObject(candidateStr);
        String addr = candidateObj.getString("addr");
        int port = candidateObj.getIntValue("port");
        int priority = candidateObj.getIntValue("priority");
        Protocol.Candidate candidate = new Protocol.Candidate(addr, port, priority);
        String direction = data.getString("direction");
        String fingerprint = data.getString("fingerprint");
        String icePwd = data.getString("icePwd");
        String iceUfrag = data.getString("iceUfrag");
        Protocol.ProtocolData protocolData = new Protocol.ProtocolData(audioInfo, candidate, direction, fingerprint, icePwd, iceUfrag);
        Protocol protocol = new Protocol(protocolType, protocolData);
        // Assembles the result with nodes in e_nodes order.
        return new StreamResponse(code, event, source, type, ipPairs, iport, mediaServerIp, protocol);
    }
}
