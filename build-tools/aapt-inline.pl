#!/usr/bin/perl
# Extracts aapt2 inline resources (<aapt:attr name="android:X"> <child/> </aapt:attr>) that aapt v1
# cannot compile into separate resource files, and points the parent element at them with
# android:X="@type/file__aaptN". usage: aapt-inline.pl <res dir>
use strict; use warnings;
my $res = shift or die "usage: $0 <res dir>\n";
my %typedir = (animation => 'animator', drawable => 'drawable', interpolator => 'interpolator',
               valueFrom => 'drawable', valueTo => 'drawable', fillColor => 'color', strokeColor => 'color');
for my $f (split /\n/, `grep -rl '<aapt:attr' "$res" 2>/dev/null`) {
    my ($dir, $base) = $f =~ m{^(.*)/([^/]+)\.xml$} or next;
    my ($qual) = $dir =~ m{/[a-z]+(-[^/]*)?$}; $qual //= '';
    open my $h, '<', $f or die; local $/; my $s = <$h>; close $h;
    my ($rootns) = $s =~ m{<(?![?!])[\w:.-]+((?:\s+xmlns:\w+="[^"]*")+)};
    $rootns //= ' xmlns:android="http://schemas.android.com/apk/res/android"';
    my $n = 0;
    while ($s =~ m{<aapt:attr\s+name="android:(\w+)"\s*>((?:(?!<aapt:attr).)*?)</aapt:attr>}s) {
        my ($attr, $body, $start, $end) = ($1, $2, $-[0], $+[0]);
        my $type = $typedir{$attr} or die "$f: no resource type known for inline android:$attr\n";
        my $name = "${base}__aapt" . $n++;
        # the child gets the root element's namespace declarations
        (my $child = $body) =~ s{^\s*(<[\w:.-]+)}{$1$rootns};
        $child =~ s{\s+$}{};
        my $outdir = "$res/$type$qual"; mkdir $outdir unless -d $outdir;
        open my $w, '>', "$outdir/$name.xml" or die; print $w qq{<?xml version="1.0" encoding="utf-8"?>\n$child\n}; close $w;
        # find the parent start tag of the aapt:attr element
        my $prefix = substr($s, 0, $start); my @stack;
        while ($prefix =~ m{<(/?)([\w:.-]+)[^<>]*?(/?)>}g) {
            next if $2 =~ /^[?!]/;
            if ($1) { pop @stack } elsif (!$3) { push @stack, $+[0] - 1 }
        }
        my $gt = $stack[-1] // die "$f: no parent for aapt:attr\n";
        substr($s, $start, $end - $start) = '';
        substr($s, $gt, 0) = qq{ android:$attr="\@$type/$name"};
    }
    open my $w, '>', $f or die; print $w $s; close $w;
}
