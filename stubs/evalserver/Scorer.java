// Part of the evaluation server stand-in: scores an utterance from its samples. Frames whose
// loudness stands well above the recording's noise floor count as voiced; integrity compares the
// voiced time with the time the text's words need, fluency is the share of voiced frames between
// the first and the last, pronunciation grows with the voice's loudness over the noise. The voiced
// span is shared out among the text's words, and among each word's vowel and consonant groups
// (its phones), each scored by how much of its share is voiced.
package evalserver;

import com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.AppSpeechEvaluateRsp;
import com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.EvaluatePhone;
import com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.speechEvaluateLines;
import com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.speechEvaluateWord;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Scorer {
    /** Voiced frames that one word needs: a quarter of a second. */
    private static final double FRAMES_PER_WORD = 12.5;

    private Scorer() {
    }

    static AppSpeechEvaluateRsp score(String text, short[] pcm, int sampleRate, int frame) {
        AppSpeechEvaluateRsp rsp = new AppSpeechEvaluateRsp();
        rsp.lines = new ArrayList<>();
        rsp.errMsg = "";
        List<List<String>> sentences = sentences(text == null ? "" : text);
        if (sentences.isEmpty()) {
            rsp.errCode = -3;
            rsp.errMsg = "empty text";
            return rsp;
        }
        if (pcm.length == 0) {
            rsp.errCode = -4;
            rsp.errMsg = "no audio";
            return rsp;
        }
        int frames = Math.max(1, pcm.length / frame);
        double[] rms = new double[frames];
        for (int i = 0; i < frames; i++) {
            double sum = 0;
            int end = Math.min(pcm.length, (i + 1) * frame);
            for (int j = i * frame; j < end; j++) {
                sum += (double) pcm[j] * pcm[j];
            }
            rms[i] = Math.sqrt(sum / Math.max(1, end - i * frame));
        }
        double[] sorted = rms.clone();
        Arrays.sort(sorted);
        double noise = Math.max(30, sorted[frames / 20]);
        boolean[] voiced = new boolean[frames];
        int count = 0;
        int first = -1;
        int last = -1;
        double loudness = 0;
        for (int i = 0; i < frames; i++) {
            voiced[i] = rms[i] > Math.max(noise * 3, 300);
            if (voiced[i]) {
                count++;
                loudness += rms[i];
                first = first < 0 ? i : first;
                last = i;
            }
        }
        int words = 0;
        for (List<String> sentence : sentences) {
            words += sentence.size();
        }
        double pronunciation = count == 0 ? 0
                : clamp(20 * Math.log10(loudness / count / noise) / 30 * 100);
        rsp.integrity = (float) clamp(count / (words * FRAMES_PER_WORD) * 100);
        rsp.fluency = (float) (count == 0 ? 0 : 100.0 * count / (last - first + 1));
        rsp.pronunciation = (float) pronunciation;
        rsp.score = (float) (0.4 * rsp.pronunciation + 0.3 * rsp.fluency + 0.3 * rsp.integrity);
        rsp.stars = Math.round(rsp.score / 20);

        double span = count == 0 ? 0 : (last - first + 1) / (double) words;
        double msPerFrame = 1000.0 * frame / sampleRate;
        int index = 0;
        for (List<String> sentence : sentences) {
            speechEvaluateLines line = new speechEvaluateLines();
            line.text = String.join(" ", sentence);
            line.words = new ArrayList<>();
            for (String text1 : sentence) {
                double start = Math.max(first, 0) + index++ * span;
                speechEvaluateWord word = new speechEvaluateWord();
                word.text = text1;
                word.phones = new ArrayList<>();
                List<String> groups = phones(text1);
                double part = span / groups.size();
                for (int g = 0; g < groups.size(); g++) {
                    EvaluatePhone phone = new EvaluatePhone();
                    phone.phone = groups.get(g);
                    phone.pos = (int) Math.round((start + g * part) * msPerFrame);
                    phone.len = (int) Math.round(part * msPerFrame);
                    phone.score = (float) (pronunciation * voicedShare(voiced, start + g * part, part));
                    phone.isBad = phone.score < 60;
                    word.phones.add(phone);
                }
                word.score = (float) (pronunciation * voicedShare(voiced, start, span));
                word.isBad = word.score < 60;
                line.words.add(word);
                line.score += word.score / sentence.size();
            }
            rsp.lines.add(line);
        }
        return rsp;
    }

    private static List<List<String>> sentences(String text) {
        List<List<String>> sentences = new ArrayList<>();
        for (String sentence : text.split("[.!?;。！？；]+")) {
            List<String> words = new ArrayList<>();
            for (String word : sentence.trim().split("\\s+")) {
                String clean = word.replaceAll("[^\\p{L}\\p{N}']", "");
                if (!clean.isEmpty()) {
                    words.add(clean);
                }
            }
            if (!words.isEmpty()) {
                sentences.add(words);
            }
        }
        return sentences;
    }

    private static List<String> phones(String word) {
        List<String> groups = new ArrayList<>();
        Matcher matcher = Pattern.compile("[aeiouyAEIOUY]+|[^aeiouyAEIOUY]+").matcher(word);
        while (matcher.find()) {
            groups.add(matcher.group());
        }
        return groups;
    }

    private static double voicedShare(boolean[] voiced, double start, double length) {
        int from = (int) Math.floor(start);
        int to = Math.max(from + 1, (int) Math.ceil(start + length));
        int count = 0;
        for (int i = from; i < to && i < voiced.length; i++) {
            count += i >= 0 && voiced[i] ? 1 : 0;
        }
        return count / (double) (to - from);
    }

    private static double clamp(double value) {
        return Math.max(0, Math.min(100, value));
    }
}
