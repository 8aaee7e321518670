/*
 * Stand-in for TinyPinyin (com.github.promeg:tinypinyin), which no registry here serves: only the
 * members this app calls. Pinyin comes from a small table: the Han characters of the app's own string
 * literals plus those of Chinese province and city names, each with its common reading, toneless and
 * upper-case (ü as V). A character outside the table gives its own text back, as non-Chinese ones do.
 */
package com.github.promeg.pinyinhelper;

import java.util.HashMap;
import java.util.Map;

public final class Pinyin {
    private static final Map<Character, String> TABLE = new HashMap<>();

    private Pinyin() {}

    /** Upper-case pinyin of a Chinese character; any other character as a string. */
    public static String toPinyin(char c) {
        // Unlike TinyPinyin, which has a reading for every character this range admits, this stub
        // returns the character itself for any Han character without a row, and for 〇, which is
        // counted as Chinese here but has no row (TinyPinyin gives LING for it).
        String pinyin = isChinese(c) ? TABLE.get(c) : null;
        return pinyin != null ? pinyin : String.valueOf(c);
    }

    public static boolean isChinese(char c) {
        return (c >= '\u4E00' && c <= '\u9FA5') || c == '\u3007';
    }

    static {
        String[] rows = {
            "A阿", "AN安岸按暗案鞍", "AO澳", "BA吧坝巴", "BAI白百败", "BAN板版班", "BANG棒榜绑", "BAO保包宝报抱饱", "BEI北备碑背被贝", "BEN本",
            "BENG蚌", "BI壁必毕蔽闭鼻", "BIAN编边", "BIAO标表", "BIE别", "BIN宾滨", "BING并病", "BO亳博波", "BU不埠布步部", "CAI才材财采",
            "CAN参餐", "CANG沧", "CAO操", "CE册测策", "CHA察查", "CHANG常昌长", "CHAO巢朝潮超", "CHE撤车", "CHEN郴",
            "CHENG乘城成承称程诚", "CHI持池赤", "CHONG充崇重", "CHU出初处楚滁除", "CHUAN传川", "CHUANG创床", "CHUN春", "CI次此",
            "CONG从", "CUN存", "CUO错", "DA大打答达", "DAI代待", "DAN丹儋单胆郸", "DANG当档", "DAO倒到导岛道", "DE得德的", "DENG灯登等",
            "DI地底狄迪", "DIAN店淀点电", "DIAO调", "DING定订顶", "DONG东动", "DOU都", "DU度独读", "DUAN断段短端", "DUI对队", "DUO多",
            "E哦鄂额", "EN恩", "ER二儿尔洱耳", "FA发法", "FAN反帆番范返", "FANG坊放方肪防", "FEI废肥肺费非", "FEN份分汾粉", "FENG封峰蜂风",
            "FO佛", "FOU否", "FU付复妇富府抚服浮福符腹赴阜附", "GAI改该", "GAN感甘肝赣", "GANG冈刚岗港", "GAO告高", "GE个格", "GEI给",
            "GENG更", "GONG供公共功宫工恭贡", "GOU勾构沟购", "GU估古固姑顾骨鼓", "GUA挂", "GUAN关冠官管莞", "GUANG光广", "GUI归桂规贵",
            "GUO国果过郭", "HA哈", "HAI海还", "HAN汉邯", "HANG杭", "HAO号好浩耗", "HE何合和核河禾菏贺鹤", "HEI黑", "HEN很", "HENG衡",
            "HONG宏洪红", "HOU侯后喉", "HU呼户护湖葫", "HUA划化华花话", "HUAI怀淮", "HUAN唤患换欢环", "HUANG皇黄", "HUI会回徽恢惠汇",
            "HUO或活获货", "JI击即及吉基己急技既机济疾级肌计记辑集鸡", "JIA价佳加嘉夹家架甲", "JIAN件健建检简见键间", "JIANG将江疆", "JIAO交叫教焦角",
            "JIE介捷接揭界结节解", "JIN仅今晋津禁紧近进金锦", "JING京境景精经荆靖静颈", "JIU久九就酒", "JU举具拒据距", "JUE绝", "JUN均", "KA卡咖喀",
            "KAI开", "KAN看", "KANG亢康", "KE克可客科", "KONG控空", "KOU口扣", "KUAI快", "KUAN款", "KUANG况", "KUI溃", "KUN昆",
            "LA拉", "LAI来", "LAN兰懒览阑", "LANG廊", "LE乐了勒", "LEI类累", "LENG楞", "LI丽例力犁理立荔里", "LIAN联连链",
            "LIANG两凉梁量", "LIAO料疗聊辽", "LIE列", "LIN临林", "LING岭陵领", "LIU六柳流浏瘤", "LONG陇龙", "LOU娄楼", "LU录泸芦路鲁",
            "LUAN卵", "LUN伦论", "LUO洛漯络罗", "LV吕律", "MA吗玛码马", "MAI买", "MAN慢满", "MANG忙", "MAO茂", "ME么", "MEI梅每没眉",
            "MEN们门", "MENG盟蒙", "MI密泌秘", "MIAN免绵面", "MIAO描秒", "MIN敏", "MING名明", "MO模默", "MU木牡目", "NA纳那",
            "NAI耐", "NAN南男难", "NANG囊", "NAO淖脑", "NEI内", "NENG能", "NI你昵", "NIAN年", "NIAO尿", "NIN您", "NING宁",
            "NIU钮", "NONG农", "NU怒", "NV女", "PA帕", "PAI拍排派牌", "PAN判攀盘", "PEI配", "PI批", "PIAN片", "PIAO票",
            "PIN品频", "PING屏平萍评", "PU普浦濮莆铺", "QI七企其启器弃期起齐", "QIAN前歉潜签迁钱黔", "QIANG强腔", "QIE切", "QIN秦钦",
            "QING庆情清请青", "QIU丘求", "QU区去取曲衢", "QUAN全权泉", "QUE确", "QUN群", "RAO饶", "RE热", "REN人仁任认", "RI日",
            "RONG容融", "RU入如", "RUO若", "SA萨", "SAN三散", "SE色", "SEN森", "SHA沙", "SHAN删善山汕闪陕", "SHANG上商",
            "SHAO少稍绍邵韶", "SHE摄社设", "SHEN什审沈深申神身", "SHENG剩升声生省胜", "SHI事使十史失始实室市师式施时是石示视试适食", "SHOU受售手授收",
            "SHU属数曙术束树殊输述", "SHUA刷", "SHUANG双", "SHUI水", "SHUN顺", "SHUO朔说", "SI丝司四斯私", "SONG松送", "SOU搜",
            "SU宿肃苏诉速", "SUI绥遂随", "SUO所索缩锁", "TA他塔", "TAI台太态泰", "TAN潭", "TANG唐糖", "TAO套桃", "TE特", "TI体提题",
            "TIAN填天添田", "TIAO条跳", "TIE帖铁", "TING停庭", "TONG同统通铜", "TOU头投", "TU吐图突", "TUAN团", "TUI推退", "WAI外",
            "WAN万完湾", "WANG往忘网", "WEI为位卫围威尾微未渭潍纬维胃", "WEN文温稳问闻", "WO我窝", "WU乌五务勿午吴无梧武物芜误", "XI喜息析溪系细西锡",
            "XIA下厦夏峡", "XIAN仙先县咸显现线腺闲限险", "XIANG乡享像响想湘相襄详象项香", "XIAO孝小效校消销", "XIE写协泻", "XIN信心忻新馨",
            "XING兴型姓形性星行邢", "XIONG雄", "XIU休修秀", "XU徐绪续许需须", "XUAN宣玄选", "XUE血", "XUN循讯询", "YA亚压雅鸭",
            "YAN咽堰岩延彦炎烟盐眼言验", "YANG扬疡羊阳", "YAO腰药要邀钥", "YE业掖页", "YI一义以伊依医宜已异意易沂益移议", "YIN印因鄞银隐音饮", "YING应影营迎鹰",
            "YO哟", "YONG拥永用", "YOU优友右有邮", "YU与于余域峪愉榆玉育誉语遇预", "YUAN元原员愿源远院", "YUE岳月约越阅", "YUN云允运", "ZAI再在载",
            "ZAN暂赞", "ZANG藏", "ZAO早枣", "ZE则择泽", "ZENG增赠", "ZHAI宅", "ZHAN展湛", "ZHANG帐张漳账障", "ZHAO找昭照肇",
            "ZHE折浙者这", "ZHEN圳真诊镇", "ZHENG征政正证郑", "ZHI之值制只址执指支枝治知置职脂至致芝质", "ZHONG中忠终钟", "ZHOU周州洲舟",
            "ZHU住助株注珠祝驻", "ZHUAN专赚转", "ZHUANG庄状装", "ZHUI椎", "ZHUN准", "ZI咨子字孜淄自资", "ZONG综", "ZU足", "ZUI嘴最",
            "ZUN遵", "ZUO作左昨"
        };
        for (String row : rows) {
            int i = 0;
            while (i < row.length() && row.charAt(i) < 128) i++;
            String pinyin = row.substring(0, i);
            for (int j = i; j < row.length(); j++) TABLE.put(row.charAt(j), pinyin);
        }
    }
}
