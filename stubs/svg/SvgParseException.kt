// Stands in for the SVG library's parse failure (renamed): AndroidSVG's SVGParseException.
package svg

typealias SvgParseException = com.caverock.androidsvg.SVGParseException
