package a.b.iptvplayerbase.Model.xmltv;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import java.util.List;

/**
 * Simple XML model of an XMLTV document (xmltv.php): the root &lt;tv&gt; with its &lt;channel&gt;
 * and &lt;programme&gt; elements. Not strict, so elements and attributes not named here are
 * ignored. A document without channels or programmes leaves the matching list null.
 */
@Root(name = "tv", strict = false)
public class XmlTv {

    @ElementList(entry = "channel", inline = true, required = false)
    private List<Channel> channels;

    @ElementList(entry = "programme", inline = true, required = false)
    private List<Programme> programmes;

    public List<Channel> getChannels() {
        return channels;
    }

    public List<Programme> getProgrammes() {
        return programmes;
    }

    @Root(name = "channel", strict = false)
    public static class Channel {

        @Attribute(name = "id", required = false)
        private String id;

        public String getId() {
            return id;
        }
    }

    /**
     * One programme. start and stop are kept as the raw XMLTV times, "yyyyMMddHHmmss Z" (for
     * example "20240101120000 +0000"); channel is the channel's id.
     */
    @Root(name = "programme", strict = false)
    public static class Programme {

        @Attribute(name = "start", required = false)
        private String start;

        @Attribute(name = "stop", required = false)
        private String stop;

        @Attribute(name = "channel", required = false)
        private String channel;

        @Element(name = "title", required = false)
        private String title;

        @Element(name = "desc", required = false)
        private String desc;

        public String getStart() {
            return start;
        }

        public String getStop() {
            return stop;
        }

        public String getChannel() {
            return channel;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }
    }
}
